package cache;

import android.graphics.Bitmap;

import java.util.Map;

import coil.memory.MemoryCache;

/** The memory cache's strongly held part: bitmaps by key. */
public interface StrongCache {
    CachedValue get(MemoryCache.Key key);

    void set(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> extras);
}
