package t2

import app.transition.DrawableCallback

/** Makes the transition that shows a loaded resource, by its data source and whether it is the first one shown. */
fun interface EntryFactory {
    fun create(adSize: Int, animate: Boolean): DrawableCallback
}
