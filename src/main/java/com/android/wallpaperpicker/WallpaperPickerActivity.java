package com.android.wallpaperpicker;

import android.app.Activity;
import android.net.Uri;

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
    /** A picture picked from the gallery to be set as the wallpaper. */
    public Uri pickedImage;

    /** Records whether the picked wallpaper is ready and refreshes the screen's actions. */
    public void updateState(boolean ready) {
        wallpaperReady = ready;
        invalidateOptionsMenu();
    }

    /** Takes a picture picked from the gallery (MultiCallback's picker result) as the wallpaper to set. */
    public void handlePickedImage(Uri uri, boolean fromCrop) {
        pickedImage = uri;
        updateState(true);
    }
}
