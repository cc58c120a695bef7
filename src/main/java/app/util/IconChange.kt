package app.util

import android.content.Context

/** A setting of the icon editor changed: asks the editor to redraw its preview. */
fun notifyChange(context: Context) {
    util.ListUtils.saveConfig(context)
}
