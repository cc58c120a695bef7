package app.thumbnail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;

/** An image at a Uri (a network or resource wallpaper): its size, its bytes, and its loading into a view. */
public class ImageLoader extends ThumbnailLoader {
    public final Context context;
    public final Uri uri;
    /** The image's size once read. */
    public Point dimensions;

    public ImageLoader(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    /** The image's width and height, read from its header once; (0, 0) when it cannot be read. */
    public Point getDimensions() {
        if (dimensions == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = openStream()) {
                if (in != null) {
                    BitmapFactory.decodeStream(in, null, options);
                }
            } catch (IOException ignored) {
            }
            dimensions = new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
        }
        return dimensions;
    }

    /** Reads the image's size off the UI thread and hands it to callback on the main thread. */
    public void requestSize(Activity activity, SizeCallback callback) {
        new Thread(() -> {
            Point size = getDimensions();
            new Handler(Looper.getMainLooper()).post(() -> callback.onSizeReady(size));
        }).start();
    }

    /**
     * Decodes the image, sampled down by powers of two while it stays at least reqWidth x reqHeight,
     * off the UI thread; callback gets it on the main thread (null when it cannot be read).
     */
    public void loadBitmap(int reqWidth, int reqHeight, BitmapCallback callback) {
        new Thread(() -> {
            Point size = getDimensions();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (reqWidth > 0 && reqHeight > 0 && size.x / (options.inSampleSize * 2) >= reqWidth
                    && size.y / (options.inSampleSize * 2) >= reqHeight) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = null;
            try (InputStream in = openStream()) {
                if (in != null) {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                }
            } catch (IOException ignored) {
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapLoaded(result));
        }).start();
    }

    /**
     * Decodes the region rect of the image, sampled down by powers of two while it stays at least
     * reqWidth x reqHeight, off the UI thread; callback gets it on the main thread (null when it
     * cannot be read).
     */
    public void loadRegion(Rect rect, int reqWidth, int reqHeight, boolean adjustForRtl, BitmapCallback callback) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = openStream()) {
                if (in != null) {
                    BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(in, false);
                    Rect region = new Rect(rect);
                    if (adjustForRtl) {
                        // The region is counted from the right edge in a right-to-left layout.
                        region.offsetTo(decoder.getWidth() - rect.right, rect.top);
                    }
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    while (reqWidth > 0 && reqHeight > 0 && region.width() / (options.inSampleSize * 2) >= reqWidth
                            && region.height() / (options.inSampleSize * 2) >= reqHeight) {
                        options.inSampleSize *= 2;
                    }
                    try {
                        bitmap = decoder.decodeRegion(region, options);
                    } finally {
                        decoder.recycle();
                    }
                }
            } catch (IOException | IllegalArgumentException ignored) {
            }
            Bitmap result = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapLoaded(result));
        }).start();
    }

    /** The image's bytes; null when the Uri cannot be opened. */
    public InputStream openStream() {
        try {
            return context.getContentResolver().openInputStream(uri);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Loads the image into imageView over a placeholder of the given colour; callback hears of the success. */
    public void loadPreview(Context context, ImageView imageView, int placeholderColor, LoadCallback callback) {
        Glide.with(context).load(uri).placeholder(new ColorDrawable(placeholderColor))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setImageDrawable(resource);
                        if (callback != null) {
                            callback.onSuc();
                        }
                        return true;
                    }
                }).into(imageView);
    }

    public void loadInto(Activity activity, ImageView imageView, int placeholderColor, LoadCallback callback) {
        loadPreview(activity, imageView, placeholderColor, callback);
    }

    /** The Glide options its loads use (ClockFaceTask 0: the shared fit-inside set). */
    public com.bumptech.glide.request.BaseRequestOptions options;

    public ImageLoader(Context context, Uri uri, com.bumptech.glide.request.BaseRequestOptions options) {
        this(context, uri);
        this.options = options;
    }
}
