package app.iconpicker

import apps.AppItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadIconTask(
    private val fragment: IconPickerFragment,
    private val item: AppItem,
    private val holder: IconViewHolder
) {
    suspend fun run() {
        // Resolves off the main thread; a null bitmap leaves the placeholder as it is.
        val bitmap = withContext(Dispatchers.IO) {
            IconResolveTask(fragment, item).resolve()
        } ?: return
        // Switch back to main before touching the view and cache.
        withContext(Dispatchers.Main) {
            CacheBitmapTask(holder, fragment, item, bitmap).run()
        }
    }
}
