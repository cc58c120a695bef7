package n7

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welrovan.theme.R
import com.welrovan.theme.store.WallpaperSetActivity
import com.welrovan.theme.store.view.WallpaperFeedView

/**
 * The wallpaper store's feed: spanCount columns spaced by itemSpacing, each the wallpaper's picture; a tap opens
 * the set-wallpaper screen for it.
 */
class WallpaperAdapter(private val view: WallpaperFeedView) : RecyclerView.Adapter<WallpaperAdapter.Holder>() {
    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById<ImageView>(R.id.theme_item_app_image)!!
    }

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
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.wallpaper_local_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val wallpaper = view.wallpapers[position]
        val context = holder.itemView.context
        Glide.with(context).load(wallpaper.url).into(holder.image)
        holder.itemView.setOnClickListener { WallpaperSetActivity.startSetWallpaper(context, wallpaper) }
    }
}
