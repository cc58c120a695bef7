package app.studio.ui

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.bean.Decoration
import helpers.applyIconChanges

// Reorders decorations by dragging; the last item of the adapter stays fixed in place.
class DecorationDragCallback(private val adapter: DecorationAdapter, private val decorations: ArrayList<Decoration>, val fragment: DecorationFragment)
    :ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
    /**
     * The last adapter position gets no drag or swipe flags, so that item can never be picked up.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder.bindingAdapterPosition == adapter.itemCount-1)
            return makeMovementFlags(0, 0)

        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Moves from or onto the last position are refused, so the fixed item stays last.
        if (from == adapter.itemCount-1 || to == adapter.itemCount-1)
            return false

        // Both lists move the entry to the target, as notifyItemMoved does, so a position names
        // the same decoration in the adapter and in the backing list.
        adapter.decorations.add(to, adapter.decorations.removeAt(from))
        decorations.add(to, decorations.removeAt(from))
        adapter.notifyItemMoved(from, to)

        fragment.requireContext().applyIconChanges()
        return true
    }

    override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return target.adapterPosition != adapter.itemCount-1
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Swiping is not enabled.
    }
}
