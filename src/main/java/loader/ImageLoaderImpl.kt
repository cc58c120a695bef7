package loader

import keys.Keyer
import memory.MemoryCaches

/** The image loader: its memory cache, made on first use, and its registered components. */
class ImageLoaderImpl(
    val memoryCacheLazy: Lazy<MemoryCaches?>,
    val components: Components,
) {
    /** Keyers in registration order, each with the data class it accepts. */
    class Components(val keyers: List<Pair<Keyer<*>, Class<*>>>)
}
