// Stand-in for com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette, the swatch
// palette of the maker's unserved preference library: only the members this project calls (its
// listener, told when the palette is cancelled: app.ui.colorswatch.ActionClickListener 0).
package com.extra.preferencelib.preferences.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

public class ColorPickerPalette extends TableLayout {
    public Listener listener;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Listener {
        void onCancel();
    }
}
