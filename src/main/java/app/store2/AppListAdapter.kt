package app.store2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.welrovan.theme.store.KKStoreTabHostActivity
import com.welrovan.theme.store.config.WpaperConfigService
import favorites.FavoriteStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import themeinfo.ThemeWallpaperInfo
import kotlin.jvm.internal.Ref

/**
 * The store's wallpaper feed: the wallpapers of the wallpaper store's config in a two-column staggered grid
 * (WallpaperFeedAdapter), up to ten matching the liked keywords first (filterWallpapers), then the rest in
 * config order; NotifyAdapterLambda shows them once loaded.
 */
class AppListAdapter : BaseStoreFragment() {
    @JvmField
    val items = ArrayList<Any>()

    @JvmField
    val adapter = WallpaperFeedAdapter(this)

    /** The keywords of the themes the user likes (the store's tagKeywords). */
    class Prefs(@JvmField val keywords: List<String>)

    fun prefs() = Prefs(KKStoreTabHostActivity.tagKeywords)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@AppListAdapter.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            WpaperConfigService.refreshConfig(context)
            val config = WpaperConfigService.getConfig() ?: return@launch
            val wallpapers = FavoriteStore.parseWallpapers(config)
            withContext(Dispatchers.Main) {
                items.clear()
                val image = Ref.ObjectRef<List<ThemeWallpaperInfo>>().apply { element = wallpapers }
                filterWallpapers(image, this@AppListAdapter)
                wallpapers.filterNotTo(items) { items.contains(it) }
                @Suppress("UNCHECKED_CAST")
                (NotifyAdapterLambda(this@AppListAdapter, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
        }
    }
}
