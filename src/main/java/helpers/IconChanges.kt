package helpers

import android.content.Context

/** A setting of the icon editor changed: asks the editor to redraw its preview. */
fun Context.applyIconChanges() {
    util.ListUtils.saveConfig(this)
}
