package app.size

/** One side of a target size, in pixels. */
data class PixelDimension(val px: Int)
