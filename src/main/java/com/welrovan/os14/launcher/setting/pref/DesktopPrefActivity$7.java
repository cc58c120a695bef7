package com.welrovan.os14.launcher.setting.pref;

import android.widget.SeekBar;

/** The bar of DesktopPrefActivity's text size dialog: nothing changes while it moves; the dialog's OK reads the bar. */
class DesktopPrefActivity$7 implements SeekBar.OnSeekBarChangeListener {
    final DesktopPrefActivity activity;

    DesktopPrefActivity$7(DesktopPrefActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
