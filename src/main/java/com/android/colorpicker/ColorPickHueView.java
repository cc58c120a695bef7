package com.android.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The hue strip of the colour pickers (tab_color_content, ColorPickerDialogFragment). */
public class ColorPickHueView extends View {
    public ColorPickHueView(Context context) {
        super(context);
    }

    public ColorPickHueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
