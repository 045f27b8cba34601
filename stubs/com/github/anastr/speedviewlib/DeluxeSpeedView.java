// Replacement for speedviewlib (not served by the registry): its DeluxeSpeedView gauge; see Gauge.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class DeluxeSpeedView extends Gauge {
    public DeluxeSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFFFFB300);
    }
}
