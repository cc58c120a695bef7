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
    /**
     * The first commit's names for the picker's preview state (ActionClickListener 7 leaves it):
     * t while a picked picture's preview shows; l and z its views, A and B its buttons; m the
     * thumbnail strip's scroller and E the strip (the preview's entry first); v and y the picker's
     * own buttons.
     */
    public boolean t;
    public android.view.View l, z, A, B, v, y, m;
    public android.view.ViewGroup E;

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

    /**
     * The picker's edit mode (app.handler.ClickDispatcher 21), under the first commit's names beside
     * t, l, z, A, B, v, y, m and E: u while it shows, w the view it hides with v and y, x the view it
     * hides on leaving.
     */
    public boolean u;
    public android.view.View w;
    public android.view.View x;

    /** Makes the strip's tile view for info (the edit mode's empty tile first), shown selected or not. */
    public android.view.View s(android.view.ViewGroup parent, app.wallpaper.WallpaperTileInfo info, boolean selected) {
        android.widget.ImageView tile = new android.widget.ImageView(parent.getContext());
        tile.setTag(info);
        tile.setSelected(selected);
        return tile;
    }
}
