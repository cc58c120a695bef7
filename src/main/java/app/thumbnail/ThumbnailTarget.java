/*
 * Glide target that shows a loaded bitmap and hands it to its BitmapThumbnailModel.
 */
package app.thumbnail;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public final class ThumbnailTarget extends ImageViewTarget<Bitmap> {
    public final BitmapThumbnailModel owner;
    public final ImageView imageView;
    public final LoadCallback listener;

    public ThumbnailTarget(BitmapThumbnailModel bitmapThumbnailModel, ImageView imageView, ImageView imageView2, 
            LoadCallback wallpaperLoadCallback) {
        super(imageView);
        owner = bitmapThumbnailModel;
        this.imageView = imageView2;
        listener = wallpaperLoadCallback;
    }

    /**
     * Glide passes null when a load starts, fails or is cleared, and null only blanks the view. A
     * real bitmap is also stored on the model and the listener is told, so the listener must be
     * non-null.
     */
    @Override
    protected final void setResource(Bitmap obj) {
        Bitmap bitmap = (Bitmap) obj;
        imageView.setImageBitmap(bitmap);
        if (bitmap != null) {
            owner.bitmap = bitmap;
            listener.onSuc();
        }
    }
}
