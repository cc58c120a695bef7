package n7

import com.welrovan.theme.store.config.WpaperConfigService
import com.welrovan.theme.store.view.WallpaperFeedView
import kotlinx.coroutines.CoroutineScope

/** The wallpaper feed's first load (on IO): the store's config, loaded once, then the feed's wallpapers from it. */
class WallpaperLoader(private val view: WallpaperFeedView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WpaperConfigService.loadConfig(view.context)
        WallpaperFeedView.loadWallpapers(view)
    }
}
