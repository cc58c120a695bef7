package app.iconpicker

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBindingBase

/** One app cell of the icon picker grid. */
class IconViewHolder(val adapter: RecyclerView.Adapter<*>, val binding: ImageBindingBase) :
    RecyclerView.ViewHolder(binding.root)
