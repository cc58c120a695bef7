package memory

import coil.memory.MemoryCache

/** The image loader's memory cache: the strong entries, and the weak ones looked up on a miss. */
class MemoryCaches(
    val strongCache: MutableMap<MemoryCache.Key, CachedImage> = LinkedHashMap(),
    val weakCache: MutableMap<MemoryCache.Key, CachedImage> = java.util.WeakHashMap(),
)
