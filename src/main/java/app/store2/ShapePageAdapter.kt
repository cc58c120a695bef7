/*
 * Supplies the outer pager pages for the shape picker. Each page holds a vertical grid with one
 * row of columns per line, backed by a fresh ShapePagerAdapter told which page it shows, so the
 * slicing of shapeItems happens in that inner adapter.
 */
package app.store2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShapePageAdapter(private val fragment: ShapeSelectionFragment) : RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        // Ceiling division of items by items per page, e.g. 31 items at 4 * 2 = 8 per page gives 3
        // full pages plus a remainder of 7, so 4 pages.
        var count = fragment.shapeItems.size / (fragment.columns * fragment.rows)
        if (fragment.shapeItems.size % (fragment.columns * fragment.rows) > 0) {
            count++
        }
        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // The inflated layout root must itself be a RecyclerView, or this cast throws.
        val view = LayoutInflater.from(fragment.activity).inflate(2131559183, parent, false) as androidx.recyclerview.widget.RecyclerView
        return NestedRecyclerHolder(view).apply { recyclerView = view }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // A new inner adapter is built on every bind, so a recycled holder never keeps the
        // previous page's adapter.
        val innerAdapter = ShapePagerAdapter(fragment)
        innerAdapter.page = position
        (holder as NestedRecyclerHolder).recyclerView.adapter = innerAdapter
        holder.recyclerView.layoutManager = GridLayoutManager(fragment.activity, fragment.columns, GridLayoutManager.VERTICAL, false)
    }
}
