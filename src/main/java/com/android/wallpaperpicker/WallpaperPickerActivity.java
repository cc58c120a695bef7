package com.android.wallpaperpicker;

import android.app.Activity;

import java.io.File;

/** The wallpaper picker screen. */
public class WallpaperPickerActivity extends Activity {
    /** True when a picked wallpaper is ready to be set. */
    public boolean wallpaperReady;
    /** The picked wallpaper's file and the details that the file-info dialog shows (name, date, size in KB). */
    public File wallpaperFile;
    public String fileName;
    public String fileDate;
    public String fileSizeKb;

    /** Records whether the picked wallpaper is ready and refreshes the screen's actions. */
    public void updateState(boolean ready) {
        wallpaperReady = ready;
        invalidateOptionsMenu();
    }
}
