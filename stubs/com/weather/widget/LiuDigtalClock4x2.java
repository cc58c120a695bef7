// Stand-in for com.weather.widget.LiuDigtalClock4x2, the 4x2 variant of the digital clock + weather view of the
// maker's unserved weather library: only the members this project calls (all inherited). It draws nothing.
package com.weather.widget;

import android.content.Context;
import android.util.AttributeSet;

public class LiuDigtalClock4x2 extends LiuDigtalClock {
    public LiuDigtalClock4x2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
