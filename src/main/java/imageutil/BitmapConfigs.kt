package imageutil

import android.graphics.Bitmap

object BitmapConfigs {
    /** The configs a cached bitmap may be transformed in. */
    @JvmField
    val VALID_CONFIGS: Set<Bitmap.Config> = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
