/*
 * Deletes the decoration at the given index, copies the shortened list into the RecyclerView's
 * DecorationAdapter, redraws it and saves the config.
 */
package app.studio.ui

import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.Decoration
import util.ListUtils

class DecorationDeleteAction(  // 删除操作
    private val recyclerView: RecyclerView,
    private val decorations: ArrayList<Decoration>,
    private val fragment: DecorationFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val it = p1
        // An index outside the list throws here before anything else changes.
        decorations.removeAt(it)
        // The cast throws if the RecyclerView has another adapter or none.
        val adapter: DecorationAdapter = recyclerView.adapter as DecorationAdapter
        adapter.decorations.clear()
        adapter.decorations.addAll(decorations)
        adapter.notifyDataSetChanged()
        MainActivity.defaultZero
        ListUtils.saveConfig(fragment.requireContext())
    }
}
