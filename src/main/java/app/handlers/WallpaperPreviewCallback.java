package app.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.liveeffectlib.views.DownloadProgressButton;

import wallpaperadapter.PreviewViewHolder;

/**
 * Load callback for one wallpaper page. The other callback is empty, so its indicators stay as
 * they were.
 */
public final class WallpaperPreviewCallback implements r2.f {
    public final PreviewViewHolder holder;
    public final DownloadProgressButton progressButton;
    public final WallpaperDetailPagerActivity activity;
    public final int position;

    public WallpaperPreviewCallback(PreviewViewHolder holder, DownloadProgressButton progressButton, WallpaperDetailPagerActivity activity, int position) {
        this.holder = holder;
        this.progressButton = progressButton;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void a(b2.m0 glideException, s2.k_2 target) {
    }

    @Override
    public void b(Object resource, s2.k_2 target) {
        // Hands the loaded drawable to a background task, then hides the loading indicators
        ub.b0_2.o(ub.u0.a, ub.k0_2.b, new WallpaperReadyTask((Drawable) resource, activity, position, null), 2);
        if (holder.previewItem != null) {
            // Both checks allow a holder with no preview view, in which case only the button state
            // changes.
            holder.previewItem.loaded = true;
        }
        if (holder.previewItem != null) {
            // The binding's progress bar may itself be null, so it is checked separately.
            View progressBar = holder.previewItem.getBinding().progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        progressButton.setState(3);
    }
}
