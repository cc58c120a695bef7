package com.android.wallpaperpicker;

import android.app.Activity;

/** The wallpaper picker screen. */
public class WallpaperPickerActivity extends Activity {
    /** True when a picked wallpaper is ready to be set. */
    public boolean wallpaperReady;

    /** Records whether the picked wallpaper is ready and refreshes the screen's actions. */
    public void updateState(boolean ready) {
        wallpaperReady = ready;
        invalidateOptionsMenu();
    }
}
