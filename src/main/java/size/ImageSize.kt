package size

import app.size.PixelDimension

/** A target size; a null side is unconstrained, and ORIGINAL (both null) asks for the image's own size. */
data class ImageSize(val width: PixelDimension?, val height: PixelDimension?) {
    companion object {
        @JvmField
        val ORIGINAL = ImageSize(null, null)
    }
}
