/*
 * One click listener for three unrelated jobs, with item, host and adapter cast to what each
 * action needs. Action 0 and any value other than 1 toggle a wallpaper's favorite state on a feed
 * card; they differ only in where the Context comes from, a ThemeSearchAdapter's activity for 0
 * and a WallpaperFeedView otherwise. Action 1 applies the clicked grid size to a folder layout and
 * refreshes the options list.
 */
package app.handlers

import android.view.View
import com.welrovan.theme.databinding.WallpaperFeedItemViewBinding as LikeViewHolder
import themeinfo.ThemeWallpaperInfo
import favorites.FavoriteStore
import com.welrovan.os14.launcher.R
import com.welrovan.os14.launcher.folder.FolderSuperConfigActivity
import com.welrovan.theme.store.view.WallpaperFeedView

class ItemClickListener(val item: Any, val action: Int, val host: Any, val adapter: Any) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                val app = item as ThemeWallpaperInfo
                // A favorite is unfavorited: icon swapped, entry removed from FavoriteStore, flag
                // stored as false, count lowered by one; the other branch mirrors this. E.g. a
                // favorite with likeCount 10 ends at 9 and not favorite.
                val newCount = if (app.favorite) {
                    host as LikeViewHolder
                    host.likeIcon.setImageResource(R.drawable.people_card_unfavorite)
                    adapter as ThemeSearchAdapter
                    FavoriteStore.removeFavorite(adapter.activity, app)
                    FavoriteStore.setFavorite(adapter.activity, app.name, false)
                    app.likeCount - 1
                } else {
                    host as LikeViewHolder
                    host.likeIcon.setImageResource(R.drawable.people_card_favorite)
                    adapter as ThemeSearchAdapter
                    FavoriteStore.addFavorite(adapter.activity, app)
                    FavoriteStore.setFavorite(adapter.activity, app.name, true)
                    app.likeCount + 1
                }
                app.likeCount = newCount
                // favorite is flipped only after the branch above has read the old value.
                app.favorite = !app.favorite
                // host was smart-cast to LikeViewHolder in both branches, so its count view is
                // reachable here.
                host.likeCountView.text = app.likeCount.toString()
            }
            1 -> {
                val cfgItem = item as FolderSuperConfigActivity.CfgItem
                // The clicked CfgItem must be a GridItem; its spanX and spanY become the folder's
                // grid size.
                val gridItem = cfgItem as FolderSuperConfigActivity.GridItem
                host as FolderSuperConfigActivity
                host.folderSuperLayout.updateGridLayout(gridItem.spanX, gridItem.spanY)
                adapter as FolderSuperConfigActivity.CfgAdapter
                // Every row of the options list is rebound after the layout changes.
                adapter.notifyDataSetChanged()
            }
            else -> {
                item as ThemeWallpaperInfo
                // Same toggle as action 0, with the Context taken from a WallpaperFeedView instead
                // of an activity.
                val newCount = if (item.favorite) {
                    host as LikeViewHolder
                    host.likeIcon.setImageResource(R.drawable.people_card_unfavorite)
                    adapter as WallpaperFeedView
                    FavoriteStore.removeFavorite(adapter.context, item)
                    FavoriteStore.setFavorite(adapter.context, item.name, false)
                    item.likeCount - 1
                } else {
                    host as LikeViewHolder
                    host.likeIcon.setImageResource(R.drawable.people_card_favorite)
                    adapter as WallpaperFeedView
                    FavoriteStore.addFavorite(adapter.context, item)
                    FavoriteStore.setFavorite(adapter.context, item.name, true)
                    item.likeCount + 1
                }
                item.likeCount = newCount
                // As in action 0, the flag flips only after the branch has read the old value.
                item.favorite = !item.favorite
                host.likeCountView.text = item.likeCount.toString()
            }
        }
    }
}
