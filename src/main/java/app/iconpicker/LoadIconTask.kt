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
        // Resolves off the main thread; a null bitmap throws at the !! below.
        val bitmap = withContext(Dispatchers.IO) {
            IconResolveTask(fragment, item).resolve()
        }!!
        // Switch back to main before touching the view and cache.
        withContext(Dispatchers.Main) {
            CacheBitmapTask(holder, fragment, item, bitmap).run()
        }
    }
}
