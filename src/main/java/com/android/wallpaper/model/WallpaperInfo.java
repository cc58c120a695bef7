package com.android.wallpaper.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.background.tasks.ResultHolder;
import app.thumbnail.ThumbnailLoader;
import app.settings.ui.ViewOnlyPreviewIntentFactory;

/** A wallpaper the picker offers (still image or live); passed between screens as a Parcelable. */
public abstract class WallpaperInfo implements Parcelable {
    /** The loader of the wallpaper's image (the settings page's thumbnail and colours, the picker's tiles). */
    public abstract ThumbnailLoader getThumbnailLoader(Context context);

    /** The system's description of a live wallpaper; null for a still image. */
    public android.app.WallpaperInfo l() {
        return null;
    }

    /** Opens this wallpaper's preview for a result (the picker: requestCode 1, a live wallpaper 4). */
    public void showPreview(Activity activity, ResultHolder resultHolder, int requestCode) {
        activity.startActivityForResult(new ViewOnlyPreviewIntentFactory().createIntent(activity, this), requestCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
