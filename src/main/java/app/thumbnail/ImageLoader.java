package app.thumbnail;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;

/** An image at a Uri (a network or resource wallpaper): its size, its bytes, and its loading into a view. */
public class ImageLoader {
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
}
