package n7

import com.welrovan.theme.store.config.WpaperConfigService
import com.welrovan.theme.store.view.WallpaperFeedView
import kotlinx.coroutines.CoroutineScope

/** The wallpaper feed's refresh (on IO): the store's config fetched again, then the feed's wallpapers from it. */
class WallpaperRefresher(private val view: WallpaperFeedView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WpaperConfigService.refreshConfig(view.context)
        WallpaperFeedView.loadWallpapers(view)
    }
}
