package app.util

import android.content.Context
import app.function.ColorChangeCallback
import app.lazy.LazyValue

object ListUtils {
    /** A setting of the icon editor changed: asks the editor to redraw its preview. */
    @JvmStatic
    fun saveConfig(context: Context) {
        util.ListUtils.saveConfig(context)
    }

    /** A value that the factory makes on first use. */
    @JvmStatic
    fun lazyOf(factory: ColorChangeCallback): LazyValue = LazyValue(factory)
}
