// Stand-in for com.weather.widget.galaxystylewidget.GalaxyWeatherWidget, the Galaxy-style weather view of the
// maker's unserved weather library: only the members this project calls. Its text and icon views are empty.
package com.weather.widget.galaxystylewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class GalaxyWeatherWidget extends FrameLayout {
    private boolean mDarkText;
    private final TextView mTemperatureText;
    private final TextView mDateText;
    private final ImageView mIconView;
    private final ImageView mSecondIconView;

    public GalaxyWeatherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTemperatureText = new TextView(context);
        mDateText = new TextView(context);
        mIconView = new ImageView(context);
        mSecondIconView = new ImageView(context);
    }

    public boolean isDarkText() {
        return mDarkText;
    }

    public void setDarkText(boolean darkText) {
        mDarkText = darkText;
    }

    public TextView getTemperatureText() {
        return mTemperatureText;
    }

    public TextView getDateText() {
        return mDateText;
    }

    public ImageView getIconView() {
        return mIconView;
    }

    public ImageView getSecondIconView() {
        return mSecondIconView;
    }
}
