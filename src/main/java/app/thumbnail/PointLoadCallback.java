/*
 * Finishes ThumbnailLoader.loadWithSize once the loader's requestSize answers. A null size loads
 * the whole image through loadWithPlaceholder. A given size loads only a region, computed from
 * that size and the screen size, into a CancellableBitmapCallback that keeps the fade choice and
 * placeholder from loadWithSize.
 */
package app.thumbnail;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.widget.ImageView;

import data.RegionBitmapLoader;
import data.RegionCallback;
import app.ui.Holder;
import module.BaseInjector;
import module.ListUtils;
import util.ColorUtils2;

public final class PointLoadCallback implements SizeCallback {
    public final Activity activity;
    public final ThumbnailLoader loader;
    public final ImageView imageView;
    public final int placeholderColor;
    public final LoadCallback listener;
    public final boolean fadeIn;
    public final Drawable placeholder;

    public PointLoadCallback(ThumbnailLoader thumbnailLoader, Activity activity, ImageView imageView, int placeholderColor, LoadCallback loadCallback, boolean fadeIn, ColorDrawable drawable) {
        loader = thumbnailLoader;
        this.activity = activity;
        this.imageView = imageView;
        this.placeholderColor = placeholderColor;
        listener = loadCallback;
        this.fadeIn = fadeIn;
        placeholder = drawable;
    }

    @Override
    public final void onSizeReady(Point point) {
        ThumbnailLoader loader = this.loader;
        Activity activity = this.activity;
        ImageView imageView = this.imageView;
        LoadCallback listener = PointLoadCallback.this.listener;
        if (point == null) {
            // The fade choice is not passed on, because loadWithPlaceholder decides again from
            // whether the view is empty. A view that already got the placeholder from loadWithSize
            // therefore gets no fade on this path.
            loader.loadWithPlaceholder(activity, imageView, placeholderColor, listener);
        } else {
            loader.getClass();
            Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
            Holder singleton = Holder.getInstance();
            Rect rect = ColorUtils2.calculateRect(point, singleton.getScreenSize(defaultDisplay));
            // The loader may adjust the rectangle in place before the region is fetched; the base
            // class defers to ColorUtils2.adjustRect.
            loader.applyBounds(activity, rect);
            BaseInjector bgDataProvider = (BaseInjector) ListUtils.getInjector();
            // The region loader is taken from the app-wide injector on each call.
            RegionCallback regionCallback = bgDataProvider.regionCallback();
            boolean exact = ColorUtils2.isExact(activity);
            ColorDrawable colorDrawable = (ColorDrawable) placeholder;
            ((RegionBitmapLoader) regionCallback).load(loader, 1.0f, rect, exact, new CancellableBitmapCallback(imageView, fadeIn, listener, activity, colorDrawable));
        }
    }
}
