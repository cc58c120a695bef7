// Stand-in for com.weather.widget.views.SVGImageView, the (animated) weather icon view of the
// maker's unserved weather library: an ImageView.
package com.weather.widget.views;

import android.content.Context;
import android.widget.ImageView;

public class SVGImageView extends ImageView {
    public SVGImageView(Context context) {
        super(context);
    }
}
