// Stand-in for the colour-change callback of the maker's embedded colour-picker library
// (com.extra.preferencelib, not served anywhere): only the member this project calls.
package com.extra.preferencelib.preferences.colorpicker;

public interface g {
    /** The picked colour (ARGB) changed. */
    void a(int color);
}
