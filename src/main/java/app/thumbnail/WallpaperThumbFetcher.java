/*
 * Glide fetcher that supplies a live wallpaper's thumbnail drawable from its
 * LiveWallpaperThumbLoader.
 */
package app.thumbnail;

import android.app.WallpaperInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public final class WallpaperThumbFetcher implements DataFetcher<Drawable> {
    public LiveWallpaperThumbLoader source;

    @Override
    public final void loadData(Priority priority, DataCallback<? super Drawable> dataCallback) {
        LiveWallpaperThumbLoader liveWallpaperThumbLoader = source;
        // The thumbnail is loaded from the package manager only on the first fetch for a given
        // loader, and later fetches reuse cachedDrawable. source must be set before loadData.
        Drawable drawable = liveWallpaperThumbLoader.cachedDrawable;
        if (drawable == null) {
            PackageManager packageManager = liveWallpaperThumbLoader.appContext.getPackageManager();
            WallpaperInfo wallpaperInfo = liveWallpaperThumbLoader.wallpaperInfo;
            drawable = wallpaperInfo.loadThumbnail(packageManager);
            liveWallpaperThumbLoader.cachedDrawable = drawable;
        }
        // The drawable is delivered synchronously, so the empty cleanup and cancel have nothing to
        // release or stop.
        dataCallback.onDataReady(drawable);
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class<Drawable> getDataClass() {
        return Drawable.class;
    }

    @Override
    public final DataSource getDataSource() {
        // Reported as local data, since the drawable comes from an installed package and not from
        // the network.
        return DataSource.LOCAL;
    }
}
