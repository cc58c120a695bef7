package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.thumbnail.ImageLoader;

/**
 * A still wallpaper the system image ships as a drawable of a package (the package and the drawable's name).
 * Parcelled as the two; app.lighteffect.ui.LiveItemParcelCreator type 3 makes it.
 */
public class SystemStaticWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new app.lighteffect.ui.LiveItemParcelCreator(3);

    public String packageName;
    public String wallpaperResName;

    public SystemStaticWallpaperInfo(Parcel parcel) {
        packageName = parcel.readString();
        wallpaperResName = parcel.readString();
    }

    /** The loader of the wallpaper's image, read from the package's resources. */
    @Override
    public ImageLoader getThumbnailLoader(Context context) {
        return new ImageLoader(context, Uri.parse("android.resource://" + packageName + "/drawable/" + wallpaperResName));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(wallpaperResName);
    }
}
