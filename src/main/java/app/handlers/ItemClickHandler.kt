package app.handlers

import android.view.View

/** A row's tap handed to its list's callback; kind 3 gives the callback the row's item. */
class ItemClickHandler(private val kind: Int, private val listener: Any?, private val item: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (listener as (Any?) -> Any?).invoke(item)
            }
        }
    }
}
