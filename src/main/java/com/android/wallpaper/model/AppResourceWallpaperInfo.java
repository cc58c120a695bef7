package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.thumbnail.ImageLoader;

/**
 * A wallpaper that is a drawable of an app (its package, its thumbnail's and its image's resource ids). Parcelled
 * as the package and the two ids; app.customization.ParcelableFactory type 2 reads them back.
 */
public class AppResourceWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelableFactory(2);

    public String packageName;
    public int thumbRes;
    public int wallpaperRes;

    /** The fields follow in the parcel; the creator reads them. */
    public AppResourceWallpaperInfo(Parcel parcel) {
    }

    /** The loader of the wallpaper's image, read from the app's resources. */
    @Override
    public ImageLoader getThumbnailLoader(Context context) {
        return new ImageLoader(context, Uri.parse("android.resource://" + packageName + "/" + wallpaperRes));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeInt(thumbRes);
        dest.writeInt(wallpaperRes);
    }
}
