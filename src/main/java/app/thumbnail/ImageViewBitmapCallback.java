/*
 * Puts a loaded bitmap into an ImageView and notifies an optional LoadCallback.
 * ThumbnailLoader.loadWithPlaceholder builds it with fadeIn true only when the view was empty.
 */
package app.thumbnail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public final class ImageViewBitmapCallback implements BitmapCallback {
    public final boolean fadeIn;
    public final ImageView imageView;
    public final LoadCallback listener;
    public final Context context;
    public final Drawable placeholder;

    public ImageViewBitmapCallback(boolean fadeIn, ImageView imageView, LoadCallback loadCallback, Context context, ColorDrawable drawable) {
        this.fadeIn = fadeIn;
        this.imageView = imageView;
        this.listener = loadCallback;
        this.context = context;
        placeholder = drawable;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Without a fade, the existing image is swapped for the bitmap directly and the
        // placeholder goes unused.
        if (!fadeIn) {
            imageView.setImageBitmap(bitmap);
            if (listener != null) {
                listener.onSuc();
            }
            return;
        }
        Resources resources = context.getResources();
        Drawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
        Drawable[] drawableArray = new Drawable[2];
        drawableArray[0] = placeholder;
        drawableArray[1] = bitmapDrawable;
        // Cross-fades from the placeholder to the bitmap over the short animation time. Unlike in
        // CancellableBitmapCallback, the listener is told only after the transition has started.
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawableArray);
        transitionDrawable.setCrossFadeEnabled(true);
        imageView.setImageDrawable(transitionDrawable);
        transitionDrawable.startTransition(resources.getInteger(android.R.integer.config_shortAnimTime));
        if (listener != null) {
            listener.onSuc();
        }
    }
}
