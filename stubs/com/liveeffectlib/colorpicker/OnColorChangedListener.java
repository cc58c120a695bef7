// Stand-in for the colour-change callback of the maker's live-effect library's colour picker (com.liveeffectlib,
// not served anywhere): only the member this project calls.
package com.liveeffectlib.colorpicker;

public interface OnColorChangedListener {
    /** The picked colour (ARGB) changed. */
    void onColorChanged(int color);
}
