package m

/** A cache entry found by a lookup. */
class CacheResult(@JvmField val entry: Any)
