package app.thumbnail;

import android.graphics.Bitmap;

/**
 * LiveWallpaperThumbLoader's bitmap load, run on its pool: takes the wallpaper's thumbnail (the
 * requested size is only a hint, the thumbnail is its own size) and hands it to the callback on
 * the main thread, null when there is none.
 */
public final class ThumbnailLoadTask implements Runnable {
    public final LiveWallpaperThumbLoader loader;
    public final BitmapCallback callback;
    public final int width;
    public final int height;

    public ThumbnailLoadTask(LiveWallpaperThumbLoader loader, BitmapCallback callback, int width, int height) {
        this.loader = loader;
        this.callback = callback;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        Bitmap bitmap = loader.getThumbnail(loader.appContext);
        ThumbnailLoader.postBitmap(callback, bitmap);
    }
}
