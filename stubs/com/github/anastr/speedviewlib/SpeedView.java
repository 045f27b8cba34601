// Replacement for speedviewlib (not served by the registry): its SpeedView gauge; see Gauge.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class SpeedView extends Gauge {
    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF00897B);
    }
}
