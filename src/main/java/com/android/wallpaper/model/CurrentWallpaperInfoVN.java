package com.android.wallpaper.model;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.welrovan.theme.store.util.WallpaperUtils;

import java.util.List;

import app.thumbnail.BitmapThumbnailModel;
import app.thumbnail.ImageLoader;

/**
 * The wallpaper now set on the device (its credits, which screen's wallpaper it is, its collection and action).
 * Parcelled as those fields; app.lighteffect.ui.LiveItemParcelCreator type 2 reads them back.
 */
public class CurrentWallpaperInfoVN extends WallpaperInfo {
    public static final Parcelable.Creator CREATOR = new app.lighteffect.ui.LiveItemParcelCreator(2);

    public List<String> attributions;
    /** WallpaperManager.FLAG_SYSTEM or FLAG_LOCK. */
    public int wallpaperManagerFlag;
    public String actionUrl;
    public String collectionId;
    public int actionLabelRes;
    public int actionIconRes;

    /** The fields follow in the parcel; the creator reads them. */
    public CurrentWallpaperInfoVN(Parcel parcel) {
    }

    /** The loader of the device's current wallpaper image. */
    @Override
    public ImageLoader getThumbnailLoader(Context context) {
        BitmapThumbnailModel loader = new BitmapThumbnailModel(context, Uri.EMPTY);
        loader.bitmap = WallpaperUtils.getCurrentWallpaper(context);
        return loader;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(attributions);
        dest.writeInt(wallpaperManagerFlag);
        dest.writeString(actionUrl);
        dest.writeString(collectionId);
        dest.writeInt(actionLabelRes);
        dest.writeInt(actionIconRes);
    }
}
