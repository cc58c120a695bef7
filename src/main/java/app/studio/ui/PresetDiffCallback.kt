package app.studio.ui

import androidx.recyclerview.widget.DiffUtil

class PresetDiffCallback : DiffUtil.ItemCallback<PresetItem>() {
    override fun areItemsTheSame(
        p1: PresetItem,
        p2: PresetItem
    ): Boolean {
        // The same name means the same entry. Content changes are checked with equals.
        return p1.name == p2.name
    }

    override fun areContentsTheSame(
        p1: PresetItem,
        p2: PresetItem
    ): Boolean {
        return p1==p2
    }

}
