package com.android.colorpicker;

import android.content.Context;

/**
 * The colour-picker library's preference under its short names (the drawer's custom background, Folder$5$1 1):
 * f: show the hex value, e: show the alpha slider; c(int) sets the colour, e() shows the dialog.
 */
public class ColorPickerPreference extends com.extra.preferencelib.preferences.colorpicker.ColorPickerPreference {
    public boolean f;
    public boolean e;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public void c(int color) {
        setColor(color);
    }

    public void e() {
        showColorPickerDialog();
    }
}
