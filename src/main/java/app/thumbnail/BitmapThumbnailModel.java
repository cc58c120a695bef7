/*
 * Loads an image from its uri through Glide into a view, then keeps the resulting bitmap for later
 * calls. loadPreview has to succeed first, because ThumbnailTarget is what stores the bitmap.
 * After that, getDimensions reports the bitmap's size and openStream serves it as JPEG bytes.
 * Before that, they fall back to the parent's size and to null.
 */
package app.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class BitmapThumbnailModel extends ImageLoader {
    public Bitmap bitmap;

    public BitmapThumbnailModel(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public final Point getDimensions() {
        Point point;
        // Once set, the stored size is returned even if a different bitmap arrives later.
        Point point2 = this.dimensions;
        if (point2 == null) {
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                point = new Point(bitmap.getWidth(), bitmap.getHeight());
                this.dimensions = point;
            } else {
                point = super.getDimensions();
            }
            return point;
        }
        return point2;
    }

    @Override
    public final InputStream openStream() {
        InputStream inputStream = null;
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Every call re-encodes the held bitmap in memory at quality 100, and transparency is
            // lost because JPEG has no alpha.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        }
        return inputStream;
    }

    @Override
    public final void loadPreview(Context context, ImageView imageView, int i, LoadCallback callback) {
        RequestBuilder<Bitmap> glideRequest = Glide.with(context)
                .asBitmap()
                .apply(RequestOptions.option(HttpGlideUrlLoader.TIMEOUT, 30000))
                .load(this.uri);
        // The int argument is the placeholder colour shown until the bitmap arrives.
        ColorDrawable colorDrawable = new ColorDrawable(i);
        RequestBuilder<Bitmap> glideRequest2 = glideRequest.apply(RequestOptions.placeholderOf(colorDrawable));
        ThumbnailTarget target = new ThumbnailTarget(this, imageView, imageView, callback);
        // The same view is given to the target twice, and the result is delivered on the main
        // thread, where the view is updated.
        glideRequest2.into(target);
    }
}
