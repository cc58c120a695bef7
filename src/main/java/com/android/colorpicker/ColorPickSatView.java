package com.android.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The saturation field of the colour pickers (tab_color_content, ColorPickerDialogFragment). */
public class ColorPickSatView extends View {
    public ColorPickSatView(Context context) {
        super(context);
    }

    public ColorPickSatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
