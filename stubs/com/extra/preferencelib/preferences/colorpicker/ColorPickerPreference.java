// Stand-in for the colour preference of the maker's embedded colour-picker library
// (com.extra.preferencelib, not served anywhere): the hex parser and the picker dialog this project calls.
// The dialog lists preset colours; a tapped one goes to the change listener and, if taken, is kept.
package com.extra.preferencelib.preferences.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;

public class ColorPickerPreference extends Preference {
    public static final int[] PRESETS = {0xFFFFFFFF, 0xFF000000, 0xFFF44336, 0xFF4CAF50, 0xFF2196F3, 0xFFFFEB3B};
    public boolean hexValueEnabled;
    public boolean alphaSliderEnabled;
    public boolean presetsEnabled;
    private int mColor;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    /** "#RRGGBB" or "#AARRGGBB" (the '#' may be left out) to an ARGB colour. */
    public static int b(String hex) throws IllegalArgumentException {
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void showColorPickerDialog() {
        CharSequence[] names = new CharSequence[PRESETS.length];
        for (int i = 0; i < PRESETS.length; i++) {
            names[i] = String.format("#%08X", PRESETS[i]);
        }
        new AlertDialog.Builder(getContext())
                .setItems(names, (dialog, which) -> {
                    if (callChangeListener(PRESETS[which])) {
                        mColor = PRESETS[which];
                    }
                })
                .show();
    }
}
