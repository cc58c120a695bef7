/*
 * Turns a tap on an editor option into a bottom sheet over this tab: onSelected matches the
 * option's label and hands the sheet a part of iconConfig's logo to edit, or, for one label, opens
 * a list dialog of seven logo modes. Each sheet is shown through childFragmentManager, so it is a
 * child of this fragment. iconConfig is read with !!, so it must be set before any option is
 * selected.
 */
package app.studio.ui

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.bean.ColorInfo
import com.welrovan.os14.launcher.DialogClickListener

class EditorOptionsFragment() : IconListFragment(), EditorListener {
    init {
        // Registers this fragment as the listener field inherited from IconListFragment, so option
        // events come back to onSelected.
        listener = this
    }

    override fun onSelected(event: OptionEvent) {
        // A label that matches no branch does nothing.
        when (event.label) {
            "Logo" -> {
                val fragmentManager = childFragmentManager
                val sheet = LogoFragment()
                sheet.logo = iconConfig!!.logo
                sheet.show(fragmentManager, "LogoDisplayBottomSheetFragment")
            }

            "Color" -> {
                // The sheet edits colors[0], so an empty list first gets a default ColorInfo to
                // keep that index valid.
                if (iconConfig!!.logo.colors.isEmpty()) {
                    iconConfig!!.logo.colors.add(ColorInfo())
                }
                val fragmentManager = childFragmentManager
                val sheet = ColorEditBottomSheet()
                sheet.colorInfo = iconConfig!!.logo.colors[0]
                sheet.show(fragmentManager, "ColorEditBottomSheetFragment")
            }

            "Stroke" -> {
                // enabled is set before the sheet opens, as in the three shadow branches below;
                // Logo and Blur open without touching any flag.
                iconConfig!!.logo.stroke.enabled = true
                val fragmentManager = childFragmentManager
                val sheet = StrokeFragment()
                sheet.stroke = iconConfig!!.logo.stroke
                sheet.show(fragmentManager, "StrokeBottomSheetFragment")
            }



            "第三方前景图" -> {
                // One int per list item, seven values for the seven entries, passed with this
                // fragment to DialogClickListener.
                val type = intArrayOf(0, 1, 2,3,4,5,6)
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("Select Logo Mode")
                    .setItems(
                        arrayOf(
                            "只有描边",
                            "轮廓提取前景图",
                            "原图灰阶图上色",
                            "Sobel白色背景线条",
                            "Sobel提取描边",
                            "第三方图标延伸裁剪",
                            "第三方图标延伸裁剪，不取前景图"

                        ),
                        DialogClickListener(2, this@EditorOptionsFragment, type)
                    )
                    .show()
            }

            "InnerShadow" -> {
                iconConfig!!.logo.innerShadow.enabled = true
                val fragmentManager = childFragmentManager
                val sheet = ShadowFragment()
                sheet.shadow = iconConfig!!.logo.innerShadow
                sheet.show(fragmentManager, "ShadowBottomSheetFragment")
            }

            "Shadow" -> {
                iconConfig!!.logo.shadow.enabled = true
                val fragmentManager = childFragmentManager
                val sheet = ShadowFragment()
                sheet.shadow = iconConfig!!.logo.shadow
                sheet.show(fragmentManager, "ShadowBottomSheetFragment")
            }

            "Blur" -> {
                val fragmentManager = childFragmentManager
                val sheet = BlurFragment()
                sheet.blur = iconConfig!!.logo.blur
                sheet.show(fragmentManager, "BlurBottomSheetFragment")
            }
            "LongShadow" -> {
                iconConfig!!.logo.longShadow.enabled = true
                val fragmentManager = childFragmentManager
                // LongShadow uses ShadowEditFragment, unlike the other two shadow options, yet
                // shares their fragment tag.
                val sheet = ShadowEditFragment()
                sheet.shadow = iconConfig!!.logo.longShadow
                sheet.show(fragmentManager, "ShadowBottomSheetFragment")

            }
        }
    }
}
