package com.android.wallpaper.model;

import android.os.Parcelable;

/** A wallpaper the picker offers (still image or live); passed between screens as a Parcelable. */
public abstract class WallpaperInfo implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
