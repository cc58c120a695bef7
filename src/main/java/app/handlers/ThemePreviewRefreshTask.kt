package app.handlers

import com.welrovan.theme.store.ThemePreviewActivity
import kotlinx.coroutines.CoroutineScope

/** Shows the preview's icons once they are drawn with the theme (run on the main thread). */
class ThemePreviewRefreshTask(private val activity: ThemePreviewActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.adapter.notifyDataSetChanged()
    }
}
