/*
 * Opens the editor sheet for the background option the user picks and hands it the matching part
 * of iconConfig.background. The init block registers the fragment as its own listener, so
 * onSelected receives the picks. Labels other than the five handled ones are ignored.
 */
package app.studio.ui

import com.galnerel.edit.studio.bean.ColorInfo

class EditOptionsFragment: IconListFragment(), EditorListener {
    init {
        listener = this
    }

    override fun onSelected(option: OptionEvent) {
        // iconConfig must be non-null when an option is picked, since each !! throws otherwise.
        when(option.label) {
            "Shape" -> {
                BackgroundFragment().apply {
                    background = iconConfig!!.background
                }.show(childFragmentManager, "BackgroundShapeBottomSheetFragment")
            }

            "Color" -> {
                // A null fill is replaced with a new ColorInfo, so the color sheet has an object
                // to edit.
                if (iconConfig!!.background.fill == null)
                    iconConfig!!.background.fill = ColorInfo()

                ColorEditBottomSheet().apply {
                    colorInfo = iconConfig!!.background.fill!!
                }.show(childFragmentManager, "ColorEditBottomSheetFragment")
            }

            "Stroke" -> {
                // Opening the stroke, shadow or inner shadow editor turns that effect on, even if
                // the sheet is then closed without changes.
                iconConfig!!.background.stroke.enabled = true
                StrokeFragment().apply {
                    stroke = iconConfig!!.background.stroke
                }.show(childFragmentManager, "StrokeBottomSheetFragment")
            }

            "Shadow" -> {
                iconConfig!!.background.shadow.enabled = true
                ShadowFragment().apply {
                    shadow = iconConfig!!.background.shadow
                }.show(childFragmentManager, "ShadowBottomSheetFragment")
            }

            "InnerShadow" -> {
                iconConfig!!.background.innerShadow.enabled = true
                val shadowFragment = ShadowFragment().apply {
                    shadow = iconConfig!!.background.innerShadow
                }
                shadowFragment.show(childFragmentManager, "ShadowBottomSheetFragment")
                shadowFragment.hasStroke = true
            }
        }
    }
}
