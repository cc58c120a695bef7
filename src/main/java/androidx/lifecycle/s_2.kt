package androidx.lifecycle

import app.studio.ui.DecorationFragment
import app.studio.ui.OptionsItem
import helpers.applyIconChanges

/** Picks of the icon studio's image lists; 1: the tapped image becomes the current decoration's image. */
class s_2(private val target: Any, private val kind: Int) : (OptionsItem) -> Unit {
    override fun invoke(item: OptionsItem) {
        when (kind) {
            1 -> {
                val fragment = target as DecorationFragment
                fragment.decoration.name = item.name
                fragment.decoration.fileName = item.name
                fragment.decorationListAdapter.updateList(fragment.decorations)
                fragment.decorationListAdapter.notifyDataSetChanged()
                fragment.requireContext().applyIconChanges()
            }
        }
    }
}
