package n7

import com.welrovan.theme.store.view.ThemeFeedView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the feed's themes from the store's config off the main thread (ThemeFeedView.loadThemes). */
class ThemeLoader(private val view: ThemeFeedView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { ThemeFeedView.loadThemes(view) }
    }
}
