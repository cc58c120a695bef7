/*
 * Receives a loaded bitmap for a WallpaperPreviewFragment, bumps the fragment's bitmapLoadCount,
 * then hands the bitmap, flag and context to an AdManager job on the fragment's shared EXECUTOR;
 * errors are ignored.
 */
package app.settings.ui;

import android.content.Context;
import android.graphics.Bitmap;

import data.BitmapResultCallback;

public final class BitmapLoadCallback implements BitmapResultCallback {
    public final WallpaperPreviewFragment fragment;
    public final boolean flag;
    public final Context context;

    public BitmapLoadCallback(WallpaperPreviewFragment fragment, boolean flag, Context context) {
        this.fragment = fragment;
        this.flag = flag;
        this.context = context;
    }

    @Override // data.BitmapResultCallback
    public final void onResult(Bitmap bitmap) {
        // The count is raised on the calling thread before the job is queued.
        this.fragment.bitmapLoadCount.incrementAndGet();
        WallpaperPreviewFragment.EXECUTOR.execute(new AdManager(this, bitmap, this.flag, this.context));
    }

    @Override // data.BitmapResultCallback
    public final void onError(Throwable e) {
    }
}
