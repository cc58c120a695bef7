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
        // The long press is consumed, so the tap that ends it does not select the app as well.
        return true
    }
}
