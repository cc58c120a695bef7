package n7

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.handlers.ThemeViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.e_2
import com.welrovan.theme.R
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.ThemeDownloadActivity
import com.welrovan.theme.store.view.ThemeFeedView

/**
 * The simple store's feed of themes: spanCount columns spaced by itemSpacing, each with its
 * preview, name, likes and prime tag. A tap opens a downloaded theme's preview, else its download
 * screen (extra "theme_data").
 */
class OptionsFragment(private val view: ThemeFeedView) : RecyclerView.Adapter<ThemeViewHolder>() {
    /** Made when first asked for: the feed sets its spanCount after making this adapter. */
    val layoutManager by lazy { GridLayoutManager(view.context, view.spanCount) }
    val decoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
            val half = view.itemSpacing / 2
            outRect.set(half, half, half, half)
        }
    }

    override fun getItemCount(): Int = view.themes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder =
        ThemeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.theme_latest_view_item, parent, false))

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        val theme = view.themes[position]
        val context = holder.itemView.context
        holder.nameView.text = theme.name
        holder.likeView.text = ThemeUtils.getLikeCount(context, theme.likeCount, theme.name).toString()
        holder.primeTag.visibility = if (theme.isPrime) View.VISIBLE else View.GONE
        Glide.with(context).load(theme.previewUrl).into(holder.preview)
        holder.itemView.setOnClickListener {
            if (theme.isDownloaded) {
                e_2.d0(context, theme)
            } else {
                context.startActivity(Intent(context, ThemeDownloadActivity::class.java).putExtra("theme_data", theme))
            }
        }
    }
}
