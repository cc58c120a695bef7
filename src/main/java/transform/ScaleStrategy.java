package transform;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Downsampling strategies of the image loads: FIT_INSIDE scales down to fit inside the target, never up. */
public final class ScaleStrategy {
    public static final DownsampleStrategy FIT_INSIDE = DownsampleStrategy.CENTER_INSIDE;

    private ScaleStrategy() {
    }
}
