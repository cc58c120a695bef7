/*
 * Judges both identity and contents by component name alone, so items differing only in other
 * fields are never rebound.
 */
package app.iconpicker

import androidx.recyclerview.widget.DiffUtil
import apps.AppItem

class IconDiffCallback : DiffUtil.ItemCallback<AppItem>() {
    override fun areItemsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem.componentName == newItem.componentName
    override fun areContentsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem.componentName == newItem.componentName
}
