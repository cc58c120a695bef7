package app.studio.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding2

/** One cell of an editor tab's option grid. */
class TextViewHolder(val binding: ImageTextBinding2) : RecyclerView.ViewHolder(binding.root)
