/*
 * Glide listener for a wallpaper preview page: when the image arrives it starts a background task
 * with the drawable, activity and page position, then marks the preview item loaded, hides its
 * progress bar and moves the download button to state 3.
 */
package app.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.WallpaperDetailPagerActivity;
import com.liveeffectlib.views.DownloadProgressButton;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import wallpaperadapter.PreviewViewHolder;

public final class WallpaperPreviewCallback implements RequestListener<Drawable> {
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
    public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its normal failure handling; the loading
        // indicators stay as they are.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Hands the loaded drawable to a background task, then hides the loading indicators
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new WallpaperReadyTask(resource, activity, position, null));
        // previewItem may be null when the holder is not bound to an item; both the flag and the
        // progress bar are then skipped.
        if (holder.previewItem != null) {
            holder.previewItem.setLoaded(true);
        }
        if (holder.previewItem != null) {
            View progressBar = holder.previewItem.getBinding().progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
        progressButton.setState(3);
        // Returning false lets Glide still deliver the drawable to its target, so the image is
        // shown as well.
        return false;
    }
}
