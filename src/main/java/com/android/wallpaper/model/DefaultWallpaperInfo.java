/*
 * Describes the framework's built-in wallpaper, which is found by resource name each time it is
 * loaded, so the object holds no fields and its parcel is empty.
 */
package com.android.wallpaper.model;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.thumbnail.ImageLoader;

/** The system's built-in wallpaper (the framework's default_wallpaper drawable). Parcelled as nothing. */
public class DefaultWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelCreator(4);

    public DefaultWallpaperInfo(Parcel parcel) {
    }

    @Override
    public ImageLoader getThumbnailLoader(Context context) {
        // Looks the id up by name in the framework's resources; getIdentifier returns 0 when no
        // such drawable exists.
        int id = Resources.getSystem().getIdentifier("default_wallpaper", "drawable", "android");
        return new ImageLoader(context, Uri.parse("android.resource://android/" + id));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
