/*
 * Loads one item's icon through the activity's icon repository with the current config and item
 * list; requires an attached fragment, since requireContext and requireActivity throw otherwise,
 * and a non-null config.
 */
package app.iconpicker

import android.graphics.Bitmap
import com.galnerel.edit.studio.MainActivity
import apps.AppItem

class IconResolveTask(
    private val fragment: IconPickerFragment,
    private val item: AppItem
) {
    suspend fun resolve(): Bitmap? {
        val context = fragment.requireContext()
        val activity = fragment.requireActivity() as MainActivity
        val config = activity.configFlow.value
        val items = activity.itemsFlow.value
        val loader = activity.iconRepository.value
        return loader.loadIcon(context, item.iconDrawable, item.componentName, config!!, items)
    }
}
