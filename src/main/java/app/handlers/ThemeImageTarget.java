/*
 * Glide target for the theme download screen: when the loaded drawable is a BitmapDrawable, its
 * bitmap and the activity's bottom bar are passed to a helper.
 */
package app.handlers;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.welrovan.theme.store.ThemeDownloadActivity;

public final class ThemeImageTarget extends CustomTarget<Drawable>
{
    public final ThemeDownloadActivity activity;

    public ThemeImageTarget(ThemeDownloadActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onLoadCleared(Drawable drawable)
    {
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition)
    {
        Drawable drawable = resource;
        // Other drawable types, such as Glide's animated GIFs, are ignored.
        if (drawable instanceof BitmapDrawable)
            com.bumptech.glide.d_2.d(((BitmapDrawable) drawable).getBitmap(), activity.bottomBar);
    }
}
