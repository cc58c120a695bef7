package com.android.wallpaper.util;

import android.app.WallpaperColors;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The colours of a wallpaper, as the theme picker derives its colour options from them. */
public final class WallpaperColorWrap implements android.os.Parcelable {
    /** The colours of the current home-screen wallpaper, or null before they are read. */
    public static WallpaperColorWrap f;

    /** The colours of the current lock-screen wallpaper, or null before they are read (or without one). */
    public static WallpaperColorWrap g_2;

    /** Colours the picker saved when its page closed, for the next session. */
    public static WallpaperColorWrap pendingWallpaperColors;

    /** The platform colours; null when none could be computed. */
    public final WallpaperColors a;

    public WallpaperColorWrap(WallpaperColors colors) {
        this.a = colors;
    }

    /** Computes the colours of a wallpaper drawable. */
    public static WallpaperColorWrap c(Drawable drawable) {
        return new WallpaperColorWrap(WallpaperColors.fromDrawable(drawable));
    }

    /** A wrap rebuilt from the platform colours alone. */
    public static WallpaperColorWrap f(WallpaperColors colors) {
        return new WallpaperColorWrap(colors);
    }

    /** The primary colour (ARGB), or null without colours. */
    public Integer e() {
        if (a == null) {
            return null;
        }
        Color primary = a.getPrimaryColor();
        return primary == null ? null : primary.toArgb();
    }

    /** Each colour (ARGB) of the wallpaper with its population; empty without colours. */
    public Map<Integer, Integer> getAllColors() {
        return a == null ? Collections.emptyMap() : a.getAllColors();
    }

    /** The wallpaper's main colours, most prominent first; empty without colours. */
    public List<Color> getMainColors() {
        return a == null ? Collections.emptyList() : a.getMainColors();
    }

    /** Rebuilt from a parcel: the platform colours (app.customization.ParcelableFactory type 4). */
    public WallpaperColorWrap(android.os.Parcel parcel) {
        this.a = parcel.readParcelable(WallpaperColors.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeParcelable(a, flags);
    }

    public static final Creator CREATOR = new app.customization.ParcelableFactory(4);
}
