// Stand-in for the swatch palette of the maker's live-effect library (com.liveeffectlib, not served): the palette
// view knows the dialog that shows it (paletteDialog), whose custom-colour panel its custom swatch opens.
package com.liveeffectlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.colorpicker.ColorPaletteDialogFragment;

public class ColorPickerPalette extends LinearLayout {
    public ColorPaletteDialogFragment paletteDialog;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
