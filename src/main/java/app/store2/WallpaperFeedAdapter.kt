/*
 * Binds the wallpaper feed owned by an AppListAdapter into a staggered grid, one cell per entry in
 * its items list. Each bind fills the like count and the new badge, and loads the thumbnail with
 * Glide or clears it. It also makes the cell's layout params staggered-grid params and refreshes
 * the favorite flag from stored state, which picks the like icon. Thumbnail and like clicks go to
 * handlers that receive the same fragment and item.
 */
package app.store2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welrovan.theme.R
import com.welrovan.theme.databinding.WallpaperFeedItemViewBinding
import com.bumptech.glide.Glide
import com.welrovan.theme.ThemeUtils
import drawable.PlaceholderDrawable
import app.handlers.ItemClickHandler
import themeinfo.ThemeWallpaperInfo

class WallpaperFeedAdapter(private val fragment: AppListAdapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reads the fragment's list directly, so appends made elsewhere, such as by filterWallpapers,
     * show after the adapter is notified.
     */
    override fun getItemCount(): Int {
        return fragment.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(fragment.context)
        val binding = DataBindingUtil.inflate<WallpaperFeedItemViewBinding>(inflater, 2131559287, parent, false)!!
        return BindingViewHolder(binding.root).apply { this.binding = binding }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Every entry in items must be a ThemeWallpaperInfo, or this cast throws.
        val item = fragment.items[position] as ThemeWallpaperInfo
        holder as BindingViewHolder
        holder.binding.run {
            this as WallpaperFeedItemViewBinding
            likeCountView.text = item.likeCount.toString()
            newBadge.visibility = if (item.isNew) View.VISIBLE else View.GONE
            val imageUrl: String = item.url
            val len = imageUrl.length
            val thumbnailView: ImageView = this.thumbnail
            // With an empty url, any pending Glide request is cleared and the image removed, so a
            // recycled cell cannot keep showing the previous wallpaper.
            if (len > 0) {
                val context = fragment.context!!
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(PlaceholderDrawable(thumbnailView))
                        .into(thumbnailView)
            } else {
                Glide.with(fragment.context!!).clear(thumbnailView)
                thumbnailView.setImageDrawable(null)
            }

            // Existing params are copied into StaggeredGridLayoutManager params so their sizes are
            // kept; without existing params the cell fills its parent in both directions.
            this.root.layoutParams =
                    if (this.root.layoutParams != null)
                        StaggeredGridLayoutManager.LayoutParams(this.root.layoutParams)
                    else
                        StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            thumbnailView.setOnClickListener(ItemClickHandler(1, fragment, item))

            // The favorite flag is re-read on every bind, so the icon reflects changes made since
            // the item was loaded.
            item.favorite = ThemeUtils.isFavorite(fragment.context, item.name)
            val likeIcon: Int = if (item.favorite) R.drawable.icon_liked else R.drawable.icon_like
            this.likeIcon.setImageResource(likeIcon)
            // The listener gets this binding so it can update the icon of this cell.
            this.likeIcon.setOnClickListener(FavoriteClickListener(item, this, fragment))
        }
    }
}
