/*
 * Glide bitmap target that gives the preview's wallpaper item an image path from its name, then
 * hands the bitmap, path and item to helpers.
 */
package app.listener;

import android.graphics.Bitmap;

import com.liveeffectlib.preview.PreviewActivity;

import app.target.BitmapTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Receives the loaded bitmap and stores it with the wallpaper item.
 */

public final  class WallpaperSaveTarget extends BitmapTarget {

    public final PreviewActivity activity;
    public WallpaperSaveTarget(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        // The path is set first because both following calls use it, directly or through the item.
        activity.wallpaperItem.imagePath = com.bumptech.glide.g.e0(activity, activity.wallpaperItem.name);
        com.bumptech.glide.g.F0(bitmap, activity.wallpaperItem.imagePath);
        com.bumptech.glide.g.q(activity, activity.wallpaperItem);
    }
}
