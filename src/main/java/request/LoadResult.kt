package request

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache
import source.ImageSource

/** A finished load: the drawable and where and how it was found. */
class LoadResult(
    val drawable: Drawable,
    val request: LoadRequest,
    val source: ImageSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
)
