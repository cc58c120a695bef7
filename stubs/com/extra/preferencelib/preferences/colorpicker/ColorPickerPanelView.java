// Stand-in for the colour swatch view of the maker's embedded colour-picker library
// (com.extra.preferencelib, not served anywhere): it fills itself with the colour it is given.
package com.extra.preferencelib.preferences.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorPickerPanelView extends View {
    public ColorPickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows this colour. */
    public void a(int color) {
        setBackgroundColor(color);
    }
}
