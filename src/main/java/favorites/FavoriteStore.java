package favorites;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.welrovan.theme.ThemeUtils;

import themeinfo.ThemeWallpaperInfo;

import java.io.File;

/** The store's files on this device: the folder that downloaded themes are unpacked in (e_2.f_2). */
public final class FavoriteStore {
    private FavoriteStore() {
    }

    /** Makes the store's folder when it is missing. */
    public static void init() {
        File folder = new File(e_2.f_2);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
    }

    /** The favourite wallpapers are kept by name under "favorite_wallpapers". */
    public static void addFavorite(Context context, ThemeWallpaperInfo wallpaper) {
        editNames(context, wallpaper.name, true);
    }

    public static void removeFavorite(Context context, ThemeWallpaperInfo wallpaper) {
        editNames(context, wallpaper.name, false);
    }

    /** A wallpaper's own favourite flag, kept like a theme's. */
    public static void setFavorite(Context context, String name, boolean favorite) {
        ThemeUtils.setFavorite(context, name, favorite);
    }

    private static void editNames(Context context, String name, boolean add) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("favorite_wallpapers", Context.MODE_PRIVATE);
        java.util.Set<String> names = new java.util.HashSet<>(prefs.getStringSet("names", java.util.Collections.emptySet()));
        if (add) {
            names.add(name);
        } else {
            names.remove(name);
        }
        prefs.edit().putStringSet("names", names).apply();
    }
}
