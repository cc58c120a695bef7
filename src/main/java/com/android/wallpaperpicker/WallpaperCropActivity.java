package com.android.wallpaperpicker;

import android.app.Activity;
import android.view.View;

/** The wallpaper crop screen. */
public class WallpaperCropActivity extends Activity {
    /** The crop job in progress (the latest one started). */
    public app.wallpaper.CropTask g;
    /** The view shown when the crop job is done. */
    public View b;
    /** Enabled once the picture has loaded (LoadTask state 2). */
    public View applyButton;
}
