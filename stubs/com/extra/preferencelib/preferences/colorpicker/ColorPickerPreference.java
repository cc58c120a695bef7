// Stand-in for the colour preference of the maker's embedded colour-picker library
// (com.extra.preferencelib, not served anywhere): only the hex parser this project calls.
package com.extra.preferencelib.preferences.colorpicker;

import android.graphics.Color;

public class ColorPickerPreference {
    /** "#RRGGBB" or "#AARRGGBB" (the '#' may be left out) to an ARGB colour. */
    public static int b(String hex) throws IllegalArgumentException {
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }
}
