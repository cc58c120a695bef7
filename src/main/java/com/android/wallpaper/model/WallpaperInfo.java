package com.android.wallpaper.model;

import android.content.Context;
import android.os.Parcelable;

import app.thumbnail.ThumbnailLoader;

/** A wallpaper the picker offers (still image or live); passed between screens as a Parcelable. */
public abstract class WallpaperInfo implements Parcelable {
    /** The loader of the wallpaper's image (the settings page's thumbnail and colours, the picker's tiles). */
    public abstract ThumbnailLoader getThumbnailLoader(Context context);

    @Override
    public int describeContents() {
        return 0;
    }
}
