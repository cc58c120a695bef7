package m7

import android.content.Context
import android.os.Build

/** What the wallpaper detail screen's scrolling may use on this platform, and its dp measure. */
object ThemeFlags {
    /** PathInterpolator (API 21) eases the header's settle. */
    @JvmField
    val useInterpolator = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

    /** The settle steps follow the display's frames (postOnAnimation, API 16). */
    @JvmField
    val usePostOnAnimation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN

    /** The header follows its list's scrolling. */
    @JvmField
    val useHeadListener = true

    /** dp to whole pixels on this context's display. */
    @JvmStatic
    fun toPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
