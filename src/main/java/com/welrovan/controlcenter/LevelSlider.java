package com.welrovan.controlcenter;

import android.content.Context;
import android.widget.SeekBar;

/** A bar showing a level of 0 to 100 (the control centre's volume levels). */
public class LevelSlider extends SeekBar {
    public LevelSlider(Context context) {
        super(context);
        setMax(100);
    }

    public void setValue(int value) {
        setProgress(value);
    }
}
