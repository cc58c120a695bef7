package app.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.welrovan.theme.store.WallpaperSetActivity;

/**
 * b hides the activity's progress bar. a does nothing, so after a the bar stays as it was.
 */
public final class ImageLoadCallback implements r2.f
{
    public final WallpaperSetActivity activity;

    public ImageLoadCallback(WallpaperSetActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(b2.m0 e, s2.k_2 target)
    {
    }

    @Override
    public final void b(Object resource, s2.k_2 target)
    {
        Drawable drawable = (Drawable) resource;
        activity.progressBar.setVisibility(View.GONE);
    }
}
