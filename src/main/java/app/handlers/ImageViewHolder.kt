package app.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemThemeImageBinding

/** One preview image of the theme detail screen; its binding is set by the adapter that inflates it. */
class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var binding: ItemThemeImageBinding
}
