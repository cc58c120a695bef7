// Stand-in for com.weather.widget.LiuDigtalClock7, a clock + weather widget view of the maker's
// unserved weather library: only the members this project calls.
package com.weather.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.weather.widget.views.SVGImageView;

public class LiuDigtalClock7 extends FrameLayout {
    /** The weather icon. */
    public View weatherIconIv;

    public LiuDigtalClock7(Context context) {
        super(context);
        weatherIconIv = new SVGImageView(context);
        addView(weatherIconIv);
    }
}
