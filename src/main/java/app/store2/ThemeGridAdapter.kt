/*
 * Shows the owner's images as square tiles with a title and a bitmap, using the default bitmap
 * when none is loaded. It also builds a four-column grid layout manager and a
 * GridSpacingDecoration, both public, for the list that shows these tiles.
 */
package app.store2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.welrovan.theme.databinding.ThemePreviewItemBinding

class ThemeGridAdapter(private val owner: ShapeSelectionFragment, private val context: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    val spacingDecoration = GridSpacingDecoration(owner)
    /**
     * Four columns, vertical, with reverseLayout set to true, so position 0 is laid out at the
     * bottom rather than the top.
     */
    val layoutManager = GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, true)
    override fun getItemCount(): Int {
        return owner.images.size
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val h = holder as ThemeViewHolder
        val layoutParams = h.itemView.layoutParams
        val metrics = owner.dm
        // Square tiles: 90% of the screen width split over the four columns, which is 243 pixels
        // on a 1080-pixel screen.
        layoutParams.height = (metrics.widthPixels * 0.9 / 4).toInt()
        layoutParams.width = (metrics.widthPixels * 0.9 / 4).toInt()
        h.itemView.layoutParams = layoutParams

        val binding = h.binding

        val images = owner.images

        binding.title.text = images[position].title
        // Uses the loaded bitmap when there is one, otherwise the item's default bitmap.
        binding.image.setImageBitmap(
            if (images[position].bitmap != null)
                images[position].bitmap
            else
                images[position].defaultBitmap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context),
            R.layout.theme_preview_item, parent, false) as ThemePreviewItemBinding
        val view = binding.root
        val holder = ThemeViewHolder(view)
        holder.binding = binding
        return holder
    }
}
