// Stand-in for the live-effect library's colour picker dialog (not served): only the members this project calls.
// It shows a dialog whose one button hands the colour it was opened with back to listener (no picker wheel).
package com.liveeffectlib.colorpicker;

import android.app.AlertDialog;
import android.content.Context;

public class ColorPickerDialog extends AlertDialog {
    public OnColorChangedListener listener;
    private final int color;
    public boolean alphaSliderVisible = true;
    public boolean hexValueEnabled = true;

    public ColorPickerDialog(Context context, int color) {
        super(context);
        this.color = color;
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                listener.onColorChanged(this.color);
            }
        });
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaSliderVisible = visible;
    }

    public void setHexValueEnabled(boolean enabled) {
        hexValueEnabled = enabled;
    }
}
