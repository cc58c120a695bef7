package m

/** Entries by key id; callers lock the cache itself around a lookup and its bookkeeping. */
class Cache {
    private val entries = HashMap<String, Any>()

    fun put(id: String, entry: Any) {
        entries[id] = entry
    }

    fun lookup(id: String): Any? = entries[id]
}
