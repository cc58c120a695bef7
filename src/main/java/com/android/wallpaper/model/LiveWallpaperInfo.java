/*
 * Wraps the platform's description of an installed live wallpaper service so the picker can list
 * it, load its thumbnail and parcel it. p scans each service that answers the wallpaper-service
 * intent and keeps those from the given packages. The thumbnail loader and l() both read the
 * wrapped description, and the parcel round-trip writes and reads that one description.
 */
package com.android.wallpaper.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Parcel;
import android.service.wallpaper.WallpaperService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.thumbnail.LiveWallpaperThumbLoader;
import app.thumbnail.ThumbnailLoader;

/** A live wallpaper the picker offers: an installed wallpaper service. Parcelled as its system description. */
public class LiveWallpaperInfo extends WallpaperInfo {
    public final android.app.WallpaperInfo info;

    public LiveWallpaperInfo(android.app.WallpaperInfo info) {
        this.info = info;
    }

    public LiveWallpaperInfo(Parcel parcel) {
        // Reads back the single parcelable that writeToParcel writes, so the two must keep the
        // same layout.
        this.info = parcel.readParcelable(android.app.WallpaperInfo.class.getClassLoader());
    }

    /** The installed live wallpapers of the given packages. */
    public static List<LiveWallpaperInfo> p(Context context, Set<String> packageNames) {
        List<LiveWallpaperInfo> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        // GET_META_DATA is needed because the WallpaperInfo constructor reads the service's
        // wallpaper metadata from it.
        List<ResolveInfo> services = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE),
                PackageManager.GET_META_DATA);
        for (ResolveInfo service : services) {
            // Services from packages outside the set are skipped, so an empty set yields an empty
            // list.
            if (!packageNames.contains(service.serviceInfo.packageName)) {
                continue;
            }
            try {
                list.add(new LiveWallpaperInfo(new android.app.WallpaperInfo(context, service)));
            } catch (Exception e) {
                // not a valid live wallpaper: left out
            }
        }
        return list;
    }

    /** The service's own thumbnail (Glide loads it through app.thumbnail.ThumbnailGlideModule). */
    @Override
    public ThumbnailLoader getThumbnailLoader(Context context) {
        return new LiveWallpaperThumbLoader(context, info);
    }

    @Override
    public android.app.WallpaperInfo l() {
        return info;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(info, flags);
    }

    public static final Creator CREATOR = new app.customization.ParcelableFactory(3);
}
