package memory

import android.graphics.Bitmap

/** A bitmap held in the memory cache, with the extras stored beside it (disk key, sampled flag). */
class CachedImage(val bitmap: Bitmap, val extras: Map<String, Any>)
