package n7

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.ActionClickListener
import app.handlers.ItemClickListener
import app.handlers.LikeClickListener
import com.bumptech.glide.Glide
import com.welrovan.theme.R
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.databinding.WallpaperFeedItemViewBinding
import com.welrovan.theme.store.view.WallpaperFeedView

/**
 * The wallpaper store's feed: spanCount columns spaced by itemSpacing, each the wallpaper's picture and
 * likes (layout wallpaper_feed_item_view); a tap on the picture opens the set-wallpaper screen for it
 * (ActionClickListener 3), the like icon (LikeClickListener) or the likes row (ItemClickListener)
 * toggles its like.
 */
class WallpaperAdapter(private val view: WallpaperFeedView) : RecyclerView.Adapter<WallpaperAdapter.Holder>() {
    class Holder(val binding: WallpaperFeedItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    @JvmField
    val context: Context = view.context

    /** Made when first asked for: the feed sets its spanCount after making this adapter. */
    val layoutManager by lazy { GridLayoutManager(view.context, view.spanCount) }
    val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
            val half = view.itemSpacing / 2
            outRect.set(half, half, half, half)
        }
    }

    override fun getItemCount(): Int = view.wallpapers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.wallpaper_feed_item_view, parent, false)!!)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wallpaper = view.wallpapers[position]
        val binding = holder.binding
        Glide.with(context).load(wallpaper.url).into(binding.thumbnail)
        binding.newBadge.visibility = if (wallpaper.isNew) View.VISIBLE else View.GONE
        binding.thumbnail.setOnClickListener(ActionClickListener(3, view, wallpaper))
        wallpaper.favorite = ThemeUtils.isFavorite(context, wallpaper.name)
        binding.likeIcon.setImageResource(if (wallpaper.favorite) R.drawable.icon_liked else R.drawable.icon_like)
        binding.likeCountView.text = wallpaper.likeCount.toString()
        binding.likeIcon.setOnClickListener(LikeClickListener(this, wallpaper, binding.likeIcon, binding.likeCountView))
        binding.likeLayout.setOnClickListener(ItemClickListener(wallpaper, 2, binding, view))
    }
}
