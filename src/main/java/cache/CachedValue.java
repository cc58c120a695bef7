package cache;

import android.graphics.Bitmap;

import java.util.Map;

/** A bitmap in the memory cache with the extras it was stored with. */
public final class CachedValue {
    public final Bitmap bitmap;
    public final Map<String, Object> extras;

    public CachedValue(Bitmap bitmap, Map<String, Object> extras) {
        this.bitmap = bitmap;
        this.extras = extras;
    }
}
