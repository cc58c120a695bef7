package app.thumbnail;

import android.app.WallpaperInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Fetches the thumbnail drawable for the live wallpaper of its source loader.
 */
public final class WallpaperThumbFetcher implements com.bumptech.glide.load.data.e_2 {
    public LiveWallpaperThumbLoader source;

    @Override
    public final void g(com.bumptech.glide.n_2 priority, com.bumptech.glide.load.data.d_2 dataCallback) {
        LiveWallpaperThumbLoader liveWallpaperThumbLoader = source;
        Drawable drawable = liveWallpaperThumbLoader.cachedDrawable;
        // The first fetch loads the drawable through the package manager and stores it on the
        // loader; later fetches for that loader reuse it.
        if (drawable == null) {
            PackageManager packageManager = liveWallpaperThumbLoader.appContext.getPackageManager();
            WallpaperInfo wallpaperInfo = liveWallpaperThumbLoader.wallpaperInfo;
            drawable = wallpaperInfo.loadThumbnail(packageManager);
            liveWallpaperThumbLoader.cachedDrawable = drawable;
        }
        // The drawable is delivered synchronously, so the empty b and cancel have nothing to
        // release or stop.
        dataCallback.h(drawable);
    }

    @Override
    public final void b() {
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Class a() {
        return Drawable.class;
    }

    @Override
    public final int f() {
        return 1;
    }
}
