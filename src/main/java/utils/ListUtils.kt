package utils

import android.content.Context

object ListUtils {
    /** A setting of the icon editor changed: asks the editor to redraw its preview. */
    @JvmStatic
    fun notifyChange(context: Context) {
        util.ListUtils.saveConfig(context)
    }
}
