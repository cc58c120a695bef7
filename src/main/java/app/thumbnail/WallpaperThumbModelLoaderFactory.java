/*
 * The Glide model loader itself, whatever its name, turning a LiveWallpaperThumbLoader into a key
 * and a fetcher.
 */
package app.thumbnail;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

public final class WallpaperThumbModelLoaderFactory implements ModelLoader<LiveWallpaperThumbLoader, Drawable> {
    @Override
    public final LoadData<Drawable> buildLoadData(LiveWallpaperThumbLoader obj, int i, int i2, Options options) {
        LiveWallpaperThumbLoader liveWallpaperThumbLoader = (LiveWallpaperThumbLoader) obj;
        // The requested size and options are ignored, so every request for one wallpaper service
        // shares this key.
        LiveWallpaperThumbKey liveWallpaperThumbKey = new LiveWallpaperThumbKey();
        liveWallpaperThumbKey.wallpaperInfo = liveWallpaperThumbLoader.wallpaperInfo;
        WallpaperThumbFetcher wallpaperThumbFetcher = new WallpaperThumbFetcher();
        wallpaperThumbFetcher.source = liveWallpaperThumbLoader;
        return new LoadData<>(liveWallpaperThumbKey, wallpaperThumbFetcher);
    }

    @Override
    public final boolean handles(LiveWallpaperThumbLoader obj) {
        LiveWallpaperThumbLoader liveWallpaperThumbLoader = (LiveWallpaperThumbLoader) obj;
        // Accepts every LiveWallpaperThumbLoader.
        return true;
    }
}
