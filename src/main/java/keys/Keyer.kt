package keys

import request.LoadOptions

/** Turns a request's data into its memory-cache key, or null when it has none. */
fun interface Keyer<T> {
    fun key(data: T, options: LoadOptions): String?
}
