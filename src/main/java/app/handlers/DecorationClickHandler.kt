package app.handlers

import android.view.View
import app.studio.ui.DecorationAdapter

/** Taps on a decoration row's badges; kind 1, the delete badge, removes the decoration at its position. */
class DecorationClickHandler(private val adapter: DecorationAdapter, private val position: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            1 -> adapter.onDeleteClick(position)
        }
    }
}
