package imageutil

import request.LoadRequest

object RequestChecks {
    /** True when the request accepts a cached bitmap that is near, not exactly, its size. */
    @JvmStatic
    fun allowsInexactSize(request: LoadRequest): Boolean = request.allowInexactSize
}
