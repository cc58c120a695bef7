package app.store;

import com.liveeffectlib.wallpaper.WallpaperItem;

import java.util.ArrayList;

/** Hears the live-wallpaper feed: all wallpapers and the hot ones, when loaded and when they change. */
public interface WallpaperFeedListener {
    void onWallpapersLoaded(ArrayList<WallpaperItem> allWallpapers, ArrayList<WallpaperItem> hotWallpapers);

    void onItemsChanged(ArrayList<WallpaperItem> allWallpapers, ArrayList<WallpaperItem> hotWallpapers);
}
