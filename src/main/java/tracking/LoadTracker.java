package tracking;

import com.android.wallpaper.model.WallpaperInfo;

import data.LoadErrorCallback;

/** Hears how setting a wallpaper ended: set, or failed. */
public interface LoadTracker extends LoadErrorCallback {
    void onSuccess(WallpaperInfo wallpaper);
}
