/*
 * Loads a live wallpaper's thumbnail by using the loader itself as the Glide model. Glide resolves
 * it through WallpaperThumbModelLoaderFactory, whose WallpaperThumbFetcher asks WallpaperInfo for
 * the thumbnail once and keeps it in cachedDrawable. Only whole images are supported: loadRegion
 * yields null and requestSize reports no size. As a result, ThumbnailLoader.loadWithSize passes
 * through PointLoadCallback to loadWithPlaceholder, which calls loadBitmap.
 */
package app.thumbnail;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class LiveWallpaperThumbLoader extends ThumbnailLoader {
    /**
     * This pool is separate from ThumbnailLoader's single thread, so loadBitmap tasks here can run
     * side by side.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * WallpaperThumbFetcher fills this on the first fetch, and later fetches for this loader reuse
     * it.
     */
    public Drawable cachedDrawable;
    public final Context appContext;
    public final WallpaperInfo wallpaperInfo;

    public LiveWallpaperThumbLoader(Context context, WallpaperInfo wallpaperInfo) {
        // Only the application context is kept, so the loader holds no reference to the caller's
        // activity.
        appContext = context.getApplicationContext();
        this.wallpaperInfo = wallpaperInfo;
    }

    @Override
    public final void loadBitmap(int width, int height, BitmapCallback loadCallback) {
        executor.execute(new ThumbnailLoadTask(this, loadCallback, width, height));
    }

    @Override
    public final void loadRegion(Rect rect, int width, int height, boolean disableAspectScaling, BitmapCallback loadCallback) {
        // Answers at once, on the calling thread, with null.
        loadCallback.onBitmapLoaded(null);
    }

    @Override
    public final void requestSize(Activity activity, SizeCallback sizeCallback) {
        // A null size tells PointLoadCallback to load the whole image instead of a region.
        sizeCallback.onSizeReady(null);
    }

    @Override
    public final Bitmap getThumbnail(Context context) {
        // Blocks the caller for up to 2 seconds while the request completes.
        try {
            FutureTarget<Drawable> target = Glide.with(context).asDrawable().load(this).submit();
            Drawable drawable = (Drawable) target.get(2L, TimeUnit.SECONDS);
            // A BitmapDrawable's own bitmap is returned as it is.
            if (drawable instanceof BitmapDrawable bitmapDrawable) {
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null) {
                    return bitmap;
                }
            }
            // Other drawables are drawn into an RGB_565 bitmap of their intrinsic size, which
            // drops transparency. A drawable without an intrinsic size, such as a colour fill
            // reporting -1, yields null.
            if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                return bitmap;
            }
        } catch (InterruptedException | ExecutionException | TimeoutException exception) {
            if (exception instanceof InterruptedException) {
                // Restores the interrupt flag. Any failure or timeout ends in a null result.
                Thread.currentThread().interrupt();
            }
        }
        return null;
    }

    @Override
    public final void loadIntoView(FragmentActivity activity, ImageView imageView, int placeholderColor) {
        RequestOptions placeholderOptions = new RequestOptions().placeholder(new ColorDrawable(placeholderColor));
        // The background shows the colour behind the cross-fade as well as before it starts.
        imageView.setBackgroundColor(placeholderColor);
        Glide.with(activity).asDrawable().load(this).apply(placeholderOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public final void loadRegionInto(FragmentActivity activity, ImageView imageView, int placeholderColor, BitmapTransformation transformation) {
        // CenterCrop always runs first and a given transformation is applied after it. A null
        // transformation means CenterCrop alone.
        Transformation<Bitmap> compositeTransformation = transformation == null ? new CenterCrop() : new MultiTransformation<>(new CenterCrop(), transformation);
        RequestOptions imageOptions = new RequestOptions().transform(compositeTransformation);
        Glide.with(activity).asDrawable().load(this).apply(imageOptions.placeholder(new ColorDrawable(placeholderColor))).into(imageView);
    }
}
