/*
 * Lets ListAdapter treat texture items with the same name as one item and redraw them only when
 * the items are not equal.
 */
package app.studio.ui

import androidx.recyclerview.widget.DiffUtil

class TextureDiffCallback :
    DiffUtil.ItemCallback<OptionsItem>() {
    override fun areItemsTheSame(
        p1: OptionsItem,
        p2: OptionsItem
    ): Boolean {
        return p1.name==p2.name
    }

    override fun areContentsTheSame(
        p1: OptionsItem,
        p2: OptionsItem
    ): Boolean {
        return p1==p2
    }
}
