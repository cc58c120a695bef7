/*
 * Maps keys to weakly held bitmaps, so an entry survives only while other code still holds its
 * bitmap. get drops an entry whose bitmap has been collected, and set sweeps out every cleared
 * entry after each store.
 */
package cache;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import coil.memory.MemoryCache;

/** The memory cache's weakly held part: a bitmap stays findable while something else still holds it. */
public final class WeakCache {
    private final HashMap<MemoryCache.Key, Entry> entries = new HashMap<>();

    private static final class Entry {
        final WeakReference<Bitmap> bitmap;
        final Map<String, Object> extras;
        final int size;

        Entry(Bitmap bitmap, Map<String, Object> extras, int size) {
            this.bitmap = new WeakReference<>(bitmap);
            this.extras = extras;
            this.size = size;
        }
    }

    /**
     * A missing key and a collected bitmap both return null. Removing a key that is absent does
     * nothing.
     */
    public synchronized CachedValue get(MemoryCache.Key key) {
        Entry entry = entries.get(key);
        Bitmap bitmap = entry == null ? null : entry.bitmap.get();
        if (bitmap == null) {
            entries.remove(key);
            return null;
        }
        return new CachedValue(bitmap, entry.extras);
    }

    /**
     * The put comes first, so a replaced entry is dropped by the map itself. The sweep that
     * follows walks every entry, which makes each call linear in the cache's size.
     */
    public synchronized void set(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> extras, int size) {
        entries.put(key, new Entry(bitmap, extras, size));
        for (Iterator<Entry> it = entries.values().iterator(); it.hasNext(); ) {
            if (it.next().bitmap.get() == null) {
                it.remove();
            }
        }
    }
}
