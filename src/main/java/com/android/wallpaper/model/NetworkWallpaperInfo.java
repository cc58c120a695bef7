package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;

import app.thumbnail.ImageLoader;

/** A wallpaper whose image is at a Uri (the recommended row's pictures). Parcelled as its Uri. */
public class NetworkWallpaperInfo extends WallpaperInfo {
    public final Uri uri;

    public NetworkWallpaperInfo(Uri uri) {
        this.uri = uri;
    }

    public NetworkWallpaperInfo(Parcel parcel) {
        this.uri = parcel.readParcelable(Uri.class.getClassLoader());
    }

    /** The loader of this wallpaper's image. */
    @Override
    public ImageLoader getThumbnailLoader(Context context) {
        return new ImageLoader(context, uri);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
    }

    public static final Creator CREATOR = new app.customization.ParcelCreator(5);
}
