package app.studio.ui

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** One image of a decoration or texture picker list. */
class PresetViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
