package imageload;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Glide load options for provider images (clock-face thumbnails and previews); fitInside is the one shared, locked
 * set that scales an image down to fit inside its target.
 */
public class LoadOptions extends BaseRequestOptions<LoadOptions> {
    public static LoadOptions fitInside;

    /** Downsamples with strategy and applies transformation (required, or only where it applies). */
    public LoadOptions scaleTransform(DownsampleStrategy strategy, Transformation<Bitmap> transformation, boolean required) {
        LoadOptions options = downsample(strategy);
        return required ? options.transform(transformation) : options.optionalTransform(transformation);
    }
}
