package request

import android.content.Context
import coil.memory.MemoryCache
import coil.request.CachePolicy
import coil.request.Parameters
import coil.transform.Transformation

/** An image request: its memory-cache rules, explicit key, parameters and transformations. */
class LoadRequest(
    val context: Context,
    val memoryCacheKey: MemoryCache.Key? = null,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val parameters: Map<String, Parameters.Entry> = emptyMap(),
    val transformations: List<Transformation> = emptyList(),
    val allowHardware: Boolean = true,
    val allowInexactSize: Boolean = false,
)
