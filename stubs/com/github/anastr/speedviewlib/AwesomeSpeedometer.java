// Replacement for speedviewlib (not served by the registry): its AwesomeSpeedometer gauge; see Gauge.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class AwesomeSpeedometer extends Gauge {
    public AwesomeSpeedometer(Context context, AttributeSet attrs) {
        super(context, attrs, 0xFF00B8D4);
    }
}
