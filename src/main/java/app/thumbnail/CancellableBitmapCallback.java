/*
 * Serves two unrelated uses, chosen by constructor, and its Object fields hold different things in
 * each. The view form shows a loaded bitmap in an ImageView, optionally cross-fading from a
 * placeholder, then tells a LoadCallback; only onResult fits this form. The cache form holds an
 * okhttp response cache, a disk-cache editor, the editor's sink and a CacheBodySink over them, and
 * b aborts that edit once. In the cache form, fadeIn serves as the done flag.
 */
package app.thumbnail;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import cache.CacheBodySink;
import data.BitmapResultCallback;

import okhttp3.Cache;
import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache;
import okio.Sink;

import java.io.IOException;

public final class CancellableBitmapCallback implements BitmapResultCallback {
    public final Object view;
    public boolean fadeIn;
    public final Object listener;
    public final Object activity;
    public final Object drawable;

    /**
     * In the view form, view is the ImageView, listener is the optional LoadCallback, activity
     * supplies resources and drawable is the placeholder the fade starts from.
     */
    public CancellableBitmapCallback(ImageView imageView, boolean fadeIn, LoadCallback loadCallback, Activity activity, ColorDrawable drawable) {
        this.view = imageView;
        this.fadeIn = fadeIn;
        this.listener = loadCallback;
        this.activity = activity;
        this.drawable = drawable;
    }

    /**
     * In the cache form, fadeIn starts false and records whether b has run. The editor's sink at
     * index 1 is opened here, before the CacheBodySink wraps it.
     */
    public CancellableBitmapCallback(Cache responseCache, DiskLruCache.Editor cacheEditor) {
        this.drawable = responseCache;
        view = cacheEditor;
        listener = cacheEditor.newSink(1);
        this.activity = new CacheBodySink(this, (Sink) listener, cacheEditor);
    }

    @Override
    public void onResult(Bitmap bitmap) {
        ImageView imageView = (ImageView) this.view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without a fade, the bitmap replaces the view's content at once.
        if (!fadeIn) {
            imageView.setImageBitmap(bitmap);
            LoadCallback loadCallback = (LoadCallback) this.listener;
            if (loadCallback != null) {
                loadCallback.onSuc();
                return;
            }
            return;
        }
        Resources resources = ((Activity) activity).getResources();
        Drawable[] drawables = new Drawable[2];
        drawables[0] = (Drawable) this.drawable;
        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
        drawables[1] = bitmapDrawable;
        TransitionDrawable transitionDrawable = new TransitionDrawable(drawables);
        transitionDrawable.setCrossFadeEnabled(true);
        imageView.setImageDrawable(transitionDrawable);
        LoadCallback loadCallback2 = (LoadCallback) listener;
        if (loadCallback2 != null) {
            // In the fade case, the listener is told before the transition starts, while the view
            // already holds the final drawable.
            loadCallback2.onSuc();
        }
        // The cross-fade runs over the platform's short animation time.
        transitionDrawable.startTransition(resources.getInteger(android.R.integer.config_shortAnimTime));
    }

    /**
     * Proceeds at most once per instance: the flag is tested and set under the cache's lock,
     * so only one caller gets past it. That caller closes the sink and aborts the edit, ignoring
     * any IOException.
     */
    public void b() {
        boolean z;
        Cache responseCache = (Cache) this.drawable;
        synchronized (responseCache) {
            z = this.fadeIn;
            this.fadeIn = true;
        }
        if (z) {
            return;
        }
        responseCache.getClass();
        Util.closeQuietly((Sink) this.listener);
        try {
            // Keeps the IOException catch below valid
            if (false) {
                throw (IOException) null;
            }
            ((DiskLruCache.Editor) view).abort();
        } catch (IOException e) {
        }
    }

    @Override
    public void onError(Throwable th) {
    }
}
