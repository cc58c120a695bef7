package com.android.colorpicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.palette.ThemeColorDialogFragment;

/** The theme colour palette view; it knows the dialog that shows it, whose custom-colour panel its custom swatch opens. */
public class ColorPickerPalette extends LinearLayout {
    public ThemeColorDialogFragment paletteDialog;

    public ColorPickerPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
