package app.handlers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.databinding.ThemePreviewItemBinding

/** One cell of the theme preview's icon grid; its binding is set by the adapter that inflates it. */
class ThemePreviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var binding: ThemePreviewItemBinding
}
