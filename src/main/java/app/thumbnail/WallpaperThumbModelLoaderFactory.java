package app.thumbnail;

import load.LoadOptions;
import loader.DataLoader;
import loader.LoaderData;

/**
 * Maps a LiveWallpaperThumbLoader model to a key and a fetcher; the requested size and options are
 * ignored.
 */
public final class WallpaperThumbModelLoaderFactory implements DataLoader {
    @Override
    public final LoaderData buildData(Object obj, int i, int i2, LoadOptions options) {
        LiveWallpaperThumbLoader liveWallpaperThumbLoader = (LiveWallpaperThumbLoader) obj;
        LiveWallpaperThumbKey liveWallpaperThumbKey = new LiveWallpaperThumbKey();
        liveWallpaperThumbKey.wallpaperInfo = liveWallpaperThumbLoader.wallpaperInfo;
        WallpaperThumbFetcher wallpaperThumbFetcher = new WallpaperThumbFetcher();
        wallpaperThumbFetcher.source = liveWallpaperThumbLoader;
        return new LoaderData(liveWallpaperThumbKey, wallpaperThumbFetcher);
    }

    @Override
    public final boolean accepts(Object obj) {
        // Every model is accepted; a model of any other type throws ClassCastException here.
        LiveWallpaperThumbLoader liveWallpaperThumbLoader = (LiveWallpaperThumbLoader) obj;
        return true;
    }
}
