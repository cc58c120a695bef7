/*
 * Adapter for BackgroundFragment's shape grid. Each row is a square PathView that draws the shape
 * item's path, sized to a quarter of the screen's shorter side. Taps go to ShapeClickListener with
 * the row position.
 */
package app.studio.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.R
import com.galnerel.edit.studio.views.PathView

class ShapeAdapter(val fragment: BackgroundFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return fragment.shapeItems.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position:
        Int
    ) {
        holder as ShapeViewHolder
        val item = fragment.shapeItems[position]
        val view = holder.pathView
        val pathD = item.shape.path
        view.sourcePath = pathD
        // The new sourcePath is paired with a null cachedPath and invalidate, so a recycled view
        // redraws for the current item.
        view.cachedPath = null
        view.invalidate()
        view.setOnClickListener(ShapeClickListener(fragment, position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(fragment.context)
        val view = inflater.inflate(R.layout.shape_recycler_item, parent, false) as PathView
        val percent = 100
        // percent 100 gives a factor of 1.0, so width and height are the full screen size in
        // pixels.
        val percentFloat = percent * 0.01f
        val width = (Resources.getSystem().displayMetrics.widthPixels * percentFloat).toInt()
        val height = (Resources.getSystem().displayMetrics.heightPixels * percentFloat).toInt()
        var size = if (width > height) {
            height
        } else {
            width
        }
        // On a 1080×2400 screen the shorter side is 1080, which gives a 270 px square.
        size /= 4
        view.layoutParams.width = size
        view.layoutParams.height = view.layoutParams.width

        val holder = ShapeViewHolder(view)
        holder.pathView = view
        return holder
    }
}
