/*
 * Base for thumbnail loaders: subclasses supply loadBitmap, loadRegion and requestSize, and the
 * final helpers here bind the results to an ImageView. loadWithPlaceholder shows a colour,
 * measures the view and loads through ImageViewBitmapCallback. loadWithSize asks requestSize first
 * and continues in PointLoadCallback. loadWithFallback loads into MultiBitmapCallback mode 0.
 */
package app.thumbnail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import util.ColorUtils2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ThumbnailLoader {
    /**
     * Shared by every loader, and runs its tasks one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void postBitmap(BitmapCallback loadCallback, Bitmap bitmap) {
        // Runs the callback with the bitmap on the main thread, whichever thread calls this.
        new Handler(Looper.getMainLooper()).post(new androidx.browser.trusted.d_2(19, loadCallback, bitmap));
    }

    public static Point getViewSize(View view) {
        // Before layout the width is 0, so layout params are used instead. abs turns MATCH_PARENT
        // (-1) and WRAP_CONTENT (-2) into 1 and 2.
        int width = view.getWidth() > 0 ? view.getWidth() : Math.abs(view.getLayoutParams().width);
        int height = view.getHeight() > 0 ? view.getHeight() : Math.abs(view.getLayoutParams().height);
        return new Point(width, height);
    }

    public abstract void loadBitmap(int reqWidth, int reqHeight, BitmapCallback loadCallback);

    public abstract void loadRegion(Rect rect, int reqWidth, int reqHeight, boolean disableAspectScaling, BitmapCallback loadCallback);

    public Bitmap getThumbnail(Context context) {
        return null;
    }

    public void applyBounds(Context context, Rect rect) {
        ColorUtils2.adjustRect(context, rect);
    }

    public abstract void requestSize(Activity activity, SizeCallback sizeCallback);

    public final void loadWithPlaceholder(Context context, ImageView imageView, int placeholderColor, LoadCallback loadCallback) {
        boolean animated = true;
        // A fade happens only when the view is still empty. A view that already has an image keeps
        // it until the bitmap replaces it.
        if (imageView.getDrawable() == null) {
            animated = true;
        } else {
            animated = false;
        }
        ColorDrawable placeholder = new ColorDrawable(placeholderColor);
        if (animated) {
            imageView.setImageDrawable(placeholder);
            if (loadCallback != null) {
                // The listener fires here for the placeholder and again when
                // ImageViewBitmapCallback sets the bitmap.
                loadCallback.onSuc();
            }
        }
        int width = imageView.getWidth();
        if (width <= 0) {
            width = imageView.getLayoutParams().width;
        }
        int height = imageView.getHeight();
        if (height <= 0) {
            height = imageView.getLayoutParams().height;
        }
        ImageViewBitmapCallback callback = new ImageViewBitmapCallback(animated, imageView, loadCallback, context, placeholder);
        // An unmeasured MATCH_PARENT view therefore asks for a width of 1.
        loadBitmap(Math.abs(width), Math.abs(height), callback);
    }

    public void loadIntoView(FragmentActivity activity, ImageView imageView, int placeholderColor) {
        loadWithPlaceholder(activity, imageView, placeholderColor, null);
    }

    public void loadWithFallback(Context context, ImageView imageView, int placeholderColor, int fallbackColor) {
        Point point = getViewSize(imageView);
        if (imageView.getDrawable() == null) {
            Point size = getViewSize(imageView);
            // The bitmap is at least 1 by 1, since Bitmap.createBitmap rejects a zero size.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, size.x), Math.max(1, size.y), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(fallbackColor);
            imageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }
        // The placeholder colour travels as MultiBitmapCallback's count.
        loadBitmap(point.x, point.y, new MultiBitmapCallback(this, context, imageView, placeholderColor, 0));
    }

    /**
     * Does nothing here; LiveWallpaperThumbLoader overrides it with a Glide load.
     */
    public void loadRegionInto(FragmentActivity activity, ImageView imageView, int placeholderColor, BitmapTransformation transformation) {
    }

    public final void loadWithSize(Activity activity, ImageView imageView, int placeholderColor, LoadCallback loadCallback) {
        boolean animated = com.bumptech.glide.g.i0() && imageView.getDrawable() == null;
        ColorDrawable placeholder = new ColorDrawable(placeholderColor);
        if (animated) {
            imageView.setImageDrawable(placeholder);
        }
        // Unlike loadWithPlaceholder, this does not tell the listener when the placeholder is
        // shown.
        requestSize(activity, new PointLoadCallback(this, activity, imageView, placeholderColor, loadCallback, animated, placeholder));
    }
}
