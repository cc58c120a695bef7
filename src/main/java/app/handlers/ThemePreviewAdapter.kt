/*
 * Shows the entries of ThemePreviewActivity.previewCache, which is held at class level, as square
 * tiles with a title and a bitmap. Each bind resizes the tile from the activity's display width.
 * The adapter creates its own layout manager and decoration.
 */
package app.handlers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrovan.theme.R
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.databinding.ThemePreviewItemBinding

class ThemePreviewAdapter(val activity: ThemePreviewActivity, val context: Context) : RecyclerView.Adapter<ThemePreviewViewHolder>() {

    /**
     * Four spans, orientation 1 (vertical) and reverseLayout true, so items are laid out from the
     * bottom up.
     */
    val layoutManager = GridLayoutManager(context, 4, 1, true)
    val itemDecoration = ThemePreviewItemDecoration(activity)

    override fun getItemCount(): Int = ThemePreviewActivity.previewCache.size

    override fun onBindViewHolder(holder: ThemePreviewViewHolder, position: Int) {
        val binding = holder.binding
        val lp = holder.itemView.layoutParams
        // Four tiles share 90% of the screen width. At 1080 px wide, each side is 243 px.
        val size = (activity.displayMetrics.widthPixels * 0.9 / 4).toInt()
        lp.height = size
        lp.width = size
        holder.itemView.layoutParams = lp
        binding.title.text = ThemePreviewActivity.previewCache[position].title
        val hasBitmap = null != ThemePreviewActivity.previewCache[position].bitmap
        // Falls back to the entry's default bitmap when no bitmap is set.
        binding.image.setImageBitmap(if (hasBitmap) ThemePreviewActivity.previewCache[position].bitmap else ThemePreviewActivity.previewCache[position].defaultBitmap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemePreviewViewHolder {
        val binding = DataBindingUtil.inflate<ThemePreviewItemBinding>(LayoutInflater.from(context), R.layout.theme_preview_item, parent, false)
        val vh = ThemePreviewViewHolder(binding.root)
        vh.binding = binding
        return vh
    }
}
