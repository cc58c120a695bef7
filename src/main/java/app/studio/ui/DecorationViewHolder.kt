package app.studio.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.FourImagesBindingBase

/** One decoration of the decoration sheet's list (or its add button). */
class DecorationViewHolder(val binding: FourImagesBindingBase) : RecyclerView.ViewHolder(binding.root)
