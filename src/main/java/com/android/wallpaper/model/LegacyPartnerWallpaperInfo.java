package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import app.thumbnail.ImageLoader;

/**
 * A wallpaper a device partner ships as files (its thumbnail's and its image's paths). Parcelled as the two paths;
 * app.ui2.MultiTypeParcelCreator type 3 reads them back.
 */
public class LegacyPartnerWallpaperInfo extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new app.ui2.MultiTypeParcelCreator(3);

    public String thumbPath;
    public String imagePath;

    /** The paths follow in the parcel; the creator reads them. */
    public LegacyPartnerWallpaperInfo(Parcel parcel) {
    }

    @Override
    public ImageLoader getThumbnailLoader(Context context) {
        return new ImageLoader(context, Uri.fromFile(new File(imagePath)));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbPath);
        dest.writeString(imagePath);
    }
}
