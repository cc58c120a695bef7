// Stand-in for the HSV picker view of the maker's embedded colour-picker library
// (com.extra.preferencelib, not served anywhere): it reports the colour it is set to to its
// listener; it draws no hue/saturation panels.
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerView extends View {
    /** Told of each colour set with notify on. */
    public g g;
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the alpha slider in the library; the stand-in has none. */
    public void c() {
    }

    /** Sets the colour; with notify the listener is told. */
    public void d(int color, boolean notify) {
        if (notify && g != null) {
            g.a(color);
        }
    }
}
