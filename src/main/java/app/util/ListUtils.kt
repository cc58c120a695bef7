package app.util

import android.content.Context

object ListUtils {
    /** A setting of the icon editor changed: asks the editor to redraw its preview. */
    @JvmStatic
    fun saveConfig(context: Context) {
        util.ListUtils.saveConfig(context)
    }
}
