package store;

import com.welrovan.theme.store.LiveWallpaper;

import java.util.ArrayList;

/** Hears the live wallpapers and ad items loaded for the store: first from the cache, then updated. */
public interface WallpaperLoadListener {
    void setWallpapers(ArrayList<LiveWallpaper> wallpapers, ArrayList<LiveWallpaper> adItems);

    void updateWallpapers(ArrayList<LiveWallpaper> wallpapers, ArrayList<LiveWallpaper> adItems);
}
