package com.android.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.Preference;

/**
 * A colour preference that is shown as a dialog of preset colours (the drawer's custom background, Folder$5$1 1).
 * f: show the hex value, e: show the alpha slider; c(int) sets the colour, e() shows the dialog. A tapped colour
 * goes to the change listener and, if taken, is kept.
 */
public class ColorPickerPreference extends Preference {
    static final int[] PRESETS = {0x99000000, 0xFFFFFFFF, 0xFF000000, 0xFF2196F3, 0xFF4CAF50, 0xFFF44336};
    public boolean f;
    public boolean e;
    private int mColor;

    public ColorPickerPreference(Context context) {
        super(context);
    }

    public void c(int color) {
        mColor = color;
    }

    public void e() {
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
