/*
 * Shows a wallpaper feed in a tab. The constructor connects the inflated RecyclerView to a
 * WallpaperAdapter, its layout manager and its decoration. onCreateView launches WallpaperLoader,
 * and onRefresh launches WallpaperRefresher, both on Dispatchers.IO with a completion handler;
 * onResume and onPause do nothing. loadWallpapers builds a shuffled list of at most 20 entries and
 * swaps it into wallpapers under a lock on that list.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import c7.FeedViewBinding
import com.welrovan.theme.R
import com.welrovan.theme.store.TabView
import app.handlers.ThemeActionHandler
import themeinfo.ThemeWallpaperInfo
import favorites.FavoriteStore
import n7.WallpaperAdapter
import n7.WallpaperComparator
import n7.WallpaperLoader
import n7.WallpaperRefresher
import n7.WallpaperSortKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import java.util.Collections

class WallpaperFeedView : TabView, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
    val scope = MainScope()

    lateinit var binding: FeedViewBinding

    val wallpapers = mutableListOf<ThemeWallpaperInfo>()
    /**
     * Created before the constructor body inflates binding.
     */
    val adapter = WallpaperAdapter(this)
    val spanCount = 2
    var itemSpacing = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131559226, this, true)
        itemSpacing = context.resources.getDimension(R.dimen.space_36).toInt()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = adapter.layoutManager
        binding.recyclerView.addItemDecoration(adapter.decoration)
    }

    override fun onCreateView(bundle: Bundle?) {
        launch(Dispatchers.IO, block = WallpaperLoader(this))
                .invokeOnCompletion(com.ironsource.sdk.controller.z_2(this, 1))
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onRefresh() {
        launch(Dispatchers.IO, block = WallpaperRefresher(this))
                .invokeOnCompletion { ThemeActionHandler(this, 7).invoke(it) }
    }

    companion object {
        const val defaultPage = 0

        fun loadWallpapers(view: WallpaperFeedView) {
            val context = view.context
            val cursor = FavoriteStore.loadWallpaperConfig()
            val list = mutableListOf<ThemeWallpaperInfo>()
            // A null config leaves list empty, so wallpapers is cleared.
            if (cursor != null) {
                val wallpapers = FavoriteStore.parseWallpapers(cursor)

                val pick = mutableListOf<ThemeWallpaperInfo>()
                val mask = mutableListOf<ThemeWallpaperInfo>()
                val backup = mutableListOf<ThemeWallpaperInfo>()

                // Keep at most six sorted items in the pick list; evicted ones fill the mask list, then the backup list.
                for (c in wallpapers) {
                    pick.add(c)

                    if (pick.size > 6) {
                        // Each overflow sorts the seven items and drops the last. The first six
                        // evictions go to mask in eviction order, not the next-best six.
                        pick.sortWith(WallpaperComparator(WallpaperSortKey(0)))
                        val c = pick.removeAt(pick.size - 1)
                        if (mask.size < 6) {
                            mask.add(c)
                        } else {
                            backup.add(c)
                        }
                    }
                }

                list.addAll(pick)

                list.addAll(mask)

                // pick plus mask hold at most 12, so the limit is at least 8. For example, 30
                // wallpapers give 6 + 6 + min(8, 18) = 20, and 15 wallpapers give 6 + 6 + 3 = 15.
                list.addAll(backup.subList(0, Math.min(Math.max(1, 20 - list.size), backup.size)))

                // Shuffling discards the sort order, so the comparator only decides which items
                // are included.
                Collections.shuffle(list)
            }

            // The list is replaced under its own lock because loading runs on an IO thread;
            // readers must lock the same list to see a complete swap.
            synchronized (view.wallpapers) {
                view.wallpapers.clear()
                view.wallpapers.addAll(list)
            }
        }
    }

}
