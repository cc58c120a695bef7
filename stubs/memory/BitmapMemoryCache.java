// Stand-in for Coil's internal (weak) memory cache interface: bitmaps by key with their extras and size.
package memory;

import android.graphics.Bitmap;

import java.util.Map;

import cache.CachedValue;
import coil.memory.MemoryCache;

public interface BitmapMemoryCache {
    CachedValue get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap bitmap, Map<?, ?> extras, int size);

    void clear();
}
