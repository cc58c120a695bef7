package feed

import com.welrovan.theme.store.view.WallpaperFeedView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** After a wallpaper feed's refresh (on the main thread): its list shows the wallpapers read. */
class LoadWallpapersTask(private val view: WallpaperFeedView, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.adapter.notifyDataSetChanged()
    }
}
