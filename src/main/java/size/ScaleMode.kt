package size

/** How an image is fitted to a target size: FILL covers it, FIT stays inside it. */
enum class ScaleMode { FILL, FIT }
