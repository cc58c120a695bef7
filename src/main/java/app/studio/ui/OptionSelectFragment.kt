/*
 * Option menu that registers itself as its own listener. On a tapped label, it opens the matching
 * bottom sheet over the shared iconConfig's global settings. Texture and Glossy are enabled before
 * their sheets open, and Decoration guarantees that at least one decoration exists. Any other
 * label does nothing.
 */
package app.studio.ui

import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.Decoration

class OptionSelectFragment : IconListFragment(), EditorListener {
    init {
        // This runs at construction, so onSelected receives every tap that OptionClickListener
        // forwards.
        listener = this
    }

    override fun onSelected(item: OptionEvent) {
        when (item.label) {
            "Texture" -> {
                iconConfig!!.global.texture.enabled = true
                val fragmentManager = childFragmentManager
                TextureFragment().also { bottomSheetFragment ->
                    bottomSheetFragment.texture = iconConfig!!.global.texture
                    bottomSheetFragment.show(fragmentManager, "TextureBottomSheetFragment")
                }
            }

            "Glossy" -> {
                iconConfig!!.global.glossy.enabled = true
                val fragmentManager = childFragmentManager
                GlossyFragment().also { bottomSheetFragment ->
                    bottomSheetFragment.glossy = iconConfig!!.global.glossy
                    bottomSheetFragment.show(fragmentManager, "GlossyBottomSheetFragment")
                }
            }
            "Decoration" -> {
                val fragmentManager = childFragmentManager
                DecorationFragment().also { bottomSheetFragment ->
                    bottomSheetFragment.global = iconConfig!!.global
                    val decorations = iconConfig!!.global.decorations
                    bottomSheetFragment.decorations = decorations
                    // Adding a blank Decoration to an empty list lets decorations[0] below
                    // succeed. The list is the one held by iconConfig, so the addition stays
                    // there.
                    if (decorations.isEmpty()) {
                        decorations.add(Decoration())
                    }
                    bottomSheetFragment.decoration = decorations[0]
                    val iconPackLoader =
                        (context as MainActivity).iconRepository.value
                    bottomSheetFragment.picker = iconPackLoader
                    bottomSheetFragment.show(fragmentManager, "GlossyBottomSheetFragment")
                }
            }
        }
    }
}
