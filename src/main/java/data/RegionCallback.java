package data;

import android.graphics.Rect;

import app.thumbnail.ThumbnailLoader;

/** Reads a region of a wallpaper image, scaled, for the picker's previews. */
public interface RegionCallback {
    void load(ThumbnailLoader loader, float scale, Rect rect, boolean adjustForRtl, BitmapResultCallback callback);
}
