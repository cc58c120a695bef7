/*
 * Hides the wallpaper set screen's progress bar once Glide delivers the image. Both callbacks
 * return false, so Glide goes on with its normal handling.
 */
package app.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.theme.store.WallpaperSetActivity;

public final class ImageLoadCallback implements RequestListener<Drawable>
{
    public final WallpaperSetActivity activity;

    public ImageLoadCallback(WallpaperSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
    {
        // On failure the progress bar stays visible, and returning false lets Glide show its error
        // handling on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
    {
        Drawable drawable = (Drawable) resource;
        activity.progressBar.setVisibility(View.GONE);
        // Returning false lets Glide still set the drawable into the target.
        return false;
    }
}
