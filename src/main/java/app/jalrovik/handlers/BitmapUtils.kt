package app.jalrovik.handlers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.graphics.drawable.toBitmap

/** The icon studio's app icons as bitmaps. */
object BitmapUtils {
    /** Adaptive icons (their XML, background and foreground) exist from Android 8.0. */
    @JvmField
    val useAdaptiveIcons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /** Before Android 8.0 no app icon is read as an adaptive icon. */
    @JvmField
    val useAdaptiveIconsCompat = false

    /** The icon drawn at the launcher's icon size (48 dp). */
    @JvmStatic
    fun createIconBitmap(drawable: Drawable, context: Context): Bitmap {
        val size = (48 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        return drawable.toBitmap(size, size)
    }
}
