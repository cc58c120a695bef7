package com.welrovan.theme.store;

/**
 * One own wallpaper of the MINE page: its type ("normal" for a wallpaper kept in the folder,
 * which opens in WallpaperSetActivity) and the path of its thumbnail; the full image is the
 * ".jpg" of the same name.
 */
public class WallpaperItem {
    public final String type;
    public final String path;

    public WallpaperItem(String type, String path) {
        this.type = type;
        this.path = path;
    }
}
