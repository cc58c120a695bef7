package app.handlers

import android.view.View

/** A row's tap handed to its list's callback; kind 3 gives the callback the row's item, kind 1 opens a store feed wallpaper. */
class ItemClickHandler(private val kind: Int, private val listener: Any?, private val item: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                // The store feed's thumbnail: the detail pager over the feed's wallpapers, at this one.
                val feed = listener as app.store2.AppListAdapter
                val intent = android.content.Intent(feed.context, com.welrovan.theme.store.WallpaperDetailPagerActivity::class.java)
                val wallpapers = ArrayList(feed.items.filterIsInstance<themeinfo.ThemeWallpaperInfo>())
                intent.putExtra(com.welrovan.theme.store.WallpaperDetailPagerActivity.EXTRA_WALLPAPERS, wallpapers)
                intent.putExtra(com.welrovan.theme.store.WallpaperDetailPagerActivity.EXTRA_POSITION, wallpapers.indexOf(item))
                feed.startActivity(intent)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (listener as (Any?) -> Any?).invoke(item)
            }
        }
    }
}
