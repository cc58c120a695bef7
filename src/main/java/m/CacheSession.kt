package m

/** One reader's use of a cache entry: the cache, the key, and whether the entry has been used. */
class CacheSession(@JvmField val cache: Any, @JvmField val key: Any) {
    @JvmField var used = false

    fun markUsed(used: Boolean) {
        this.used = used
    }
}
