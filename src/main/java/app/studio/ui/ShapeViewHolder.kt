package app.studio.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galnerel.edit.studio.views.PathView

/** One cell of the background shape grid. */
class ShapeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var pathView: PathView
}
