package com.android.customization.model.theme;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.android.wallpaper.model.WallpaperInfo;

import app.thumbnail.ImageLoader;

/**
 * The wallpaper a theme package brings: its package and the wallpaper's drawable there (name and id). Parcelled in
 * that order (app.customization.ParcelCreator type 6).
 */
public class ThemeBundledWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new app.customization.ParcelCreator(6);

    public final String packageName;
    public final String resName;
    public final int resId;

    public ThemeBundledWallpaperInfo(Parcel parcel) {
        packageName = parcel.readString();
        resName = parcel.readString();
        resId = parcel.readInt();
    }

    /** The loader of the wallpaper's image, read from the theme package's resources. */
    @Override
    public ImageLoader getThumbnailLoader(Context context) {
        return new ImageLoader(context, Uri.parse("android.resource://" + packageName + "/" + resId));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(resName);
        dest.writeInt(resId);
    }
}
