package app.iconpicker

import android.graphics.Bitmap
import apps.AppItem
import com.galnerel.edit.studio.R

class CacheBitmapTask(
    private val holder: IconViewHolder,
    private val fragment: IconPickerFragment,
    private val item: AppItem,
    private val bitmap: Bitmap
) {
    /**
     * Touches views, so it must run on the main thread.
     */
    suspend fun run() {
        // A detached view skips caching as well, so the icon is loaded again on the next bind.
        if (holder.binding.imageView.isAttachedToWindow) {
            fragment.bitmapCache[item] = bitmap
            // The view may have been rebound to another item in the meantime
            if (holder.binding.root.getTag(R.id.app_item) == item) {
                holder.binding.imageView.setImageBitmap(bitmap)
            }
        }
    }
}
