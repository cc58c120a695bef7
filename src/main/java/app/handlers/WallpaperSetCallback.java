/*
 * Glide listener for WallpaperSetActivity that hides the progress view once the image is ready.
 */
package app.handlers;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.welrovan.theme.store.WallpaperSetActivity;

public final class WallpaperSetCallback implements RequestListener<Object> {
    public final WallpaperSetActivity activity;

    public WallpaperSetCallback(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Object> target, boolean isFirstResource) {
        // On failure the progress view is not hidden, because only onResourceReady touches it.
        return false;
    }

    @Override
    public boolean onResourceReady(Object obj, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        activity.progressView.setVisibility(View.GONE);
        // Returning false lets Glide still set the loaded resource on its target.
        return false;
    }
}
