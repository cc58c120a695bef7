package apply;

import com.android.wallpaper.model.WallpaperInfo;

import wallpaper.SetWallpaperCallback;

/** Told whether a wallpaper was set. */
public interface WallpaperSetListener extends SetWallpaperCallback {
    void onSuccess(WallpaperInfo wallpaper);
}
