package app.iconpicker

import android.view.View
import apps.AppItem

class ItemLongClickListener(
    private val fragment: IconPickerFragment,
    private val item: AppItem
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Long press calls onItemClick, then closes the sheet.
        fragment.onItemClick.invoke(item)
        fragment.dismiss()
        // Returning false leaves the long press unconsumed.
        return false
    }
}
