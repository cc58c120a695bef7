package m

/** The key of a cache entry. */
class CacheKey(@JvmField val id: String)
