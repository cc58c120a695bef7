/*
 * Handles a tap on a decoration slot by making that decoration the fragment's current one and then
 * refreshing its controls.
 */
package app.studio.ui

import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.bean.Decoration

class DecorationSelectListener(
    private val recyclerView: RecyclerView,
    private val list: ArrayList<Decoration>,
    private val owner: DecorationFragment
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // The position after the last item adds a new decoration
        if (position == list.size) {
            // The new decoration is added to owner.decorations, and then the adapter is reloaded
            // from list before the controls are set up.
            owner.decoration = Decoration()
            owner.decorations.add(owner.decoration)
            val adapter = recyclerView.adapter as DecorationAdapter
            adapter.updateList(list)
            adapter.notifyDataSetChanged()
        } else {
            owner.decoration = list[position]
        }
        owner.setupControls()
    }
}
