/*
 * Renders one icon-color choice as a clock-face tile and reports whether it is the choice
 * currently applied. isActive asks a ColorSectionManager host for its custom or default option and
 * matches it against this tile's option. bindThumbnailTile does one of two things with the
 * clock_face_item layout. When the option has icon colors, it gathers their colors, and those of
 * their child options, into the circle group view and returns early. Otherwise it tints the swatch
 * image views. equals treats tiles with the same option id as equal, and hashCode uses that id.
 */
package app.color.tile

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import com.android.customization.model.color.CircleColorGroupView
import com.android.customization.model.color.ColorCustomOption
import com.android.customization.model.color.ColorOption
import com.android.wallpaper.R
import com.android.wallpaper.util.IconColorOptionBean
import manager.ClockFaceHost
import options.ClockFaceItem

open class IconColorTile(
    val iconColorOption:IconColorOptionBean,
    override val title: String
) :
    ClockFaceItem {
    override val layoutResId: Int
        get() = R.layout.clock_face_item
    private var foregroundColors: List<Int?> = ArrayList()
    private var backgroundColors: List<Int?> = ArrayList()
    private var colors: List<Int?> = ArrayList()
    override fun isActive(manager: ClockFaceHost): Boolean {
        // Any host other than a ColorSectionManager means this tile is never active.
        if (manager !is ColorSectionManager) return false
        val colorSectionManager = manager as ColorSectionManager
        val activeOption =
            if (colorSectionManager.isCustom) colorSectionManager.customOption else colorSectionManager.defaultOption
        // && binds tighter than ||, so this reads as non-null and (equal or same id); a null
        // active option never matches.
        return activeOption != null && activeOption == iconColorOption || activeOption != null && activeOption.id == iconColorOption.id
    }

    override fun bindThumbnailTile(view: View) {
        val resources = view.context.resources
        val thumbnailColors = mutableListOf<Int>()
        var tileColors: List<Int> = thumbnailColors
        // Only the first icon-color entry is used, and it is cast to ColorCustomOption; an entry
        // of another type throws ClassCastException.
        iconColorOption.icon_colors.takeIf { it.isNotEmpty() }?.let { colorOptions ->
            val firstColorOption = colorOptions.get(0) as ColorCustomOption
            // First background color, then foreground colors, padded with 0 up to one per swatch
            firstColorOption.apply {

                // Inside apply, these names resolve to firstColorOption's lists, not this tile's
                // private fields. Example: background [B] and foregrounds [[F1], [], [F2]] give B,
                // F1, F2, then one 0 pads the list to four.
                if(backgroundColors.isNotEmpty())
                    backgroundColors.get(0).colors.getOrNull(0)?.let { thumbnailColors.add(it) }

                for (colorInfo in foregroundColors) {
                    if (colorInfo.colors.isEmpty())
                        continue
                    thumbnailColors.add(colorInfo.colors[0])
                    if (thumbnailColors.size >= imageViewIds.size)
                        break
                }

                while (thumbnailColors.size < imageViewIds.size) {
                    thumbnailColors.add(0)
                }
            }
            tileColors = thumbnailColors.take(imageViewIds.size)
        }
        // An activated tile uses the pressed padding dimension.
        val padding: Int = resources.getDimensionPixelSize(
            when (view.isActivated) {
                true -> R.dimen.clock_face_section_option_pressed_icon_padding
                else -> R.dimen.clock_face_section_option_icon_padding
            }
        )
        val circleColorGroupView = view.findViewById<CircleColorGroupView>(R.id.circle_color_group)!!
        // Starts hidden; only the icon-color branch below makes it visible again.
        circleColorGroupView.visibility = View.GONE
        iconColorOption.icon_colors.let {iconColorOptions ->
            val colorOptionsList = mutableListOf<ColorOption>().apply {
                iconColorOptions.forEach { colorOption ->
                    add(colorOption)
                    // Each option adds itself and then its children, so the list is empty only
                    // when icon_colors is empty.
                    addAll(colorOption.colorOptionsChilds)
                }
            }
                if (colorOptionsList.isNotEmpty()) {
                    // The sets drop repeated colors and keep first-seen order, so each color
                    // appears once in the circle group.
                    val fgList = mutableSetOf<Int>()
                    val bgList = mutableSetOf<Int>()
                    colorOptionsList.forEach {
                        val colorCustomOption= it as ColorCustomOption
                        colorCustomOption.foregroundColors
                            .forEach {
                                fgList.addAll(it.colors.toList())

                            }
                        colorCustomOption.backgroundColors
                            .forEach {
                                bgList.addAll(it.colors.toList())
                            }

                    }
                    // The swatches become invisible rather than gone, so they keep their layout
                    // space.
                    for (i in 0..< imageViewIds.size) {
                        view.findViewById<ImageView>(imageViewIds[i])?.let {
                            it.visibility = View.INVISIBLE
                        }
                    }
                    view.findViewById<View>(R.id.custom_color_icon)?.visibility = View.GONE
                    with(circleColorGroupView) {
                        visibility = View.VISIBLE
                        bgColors = bgList.toList()
                        fgColors = fgList.toList()
                        invalidate()
                    }
                    // Returning here skips the swatch tinting and the content description below.
                    return
                }
        }


        for (i in 0..< imageViewIds.size) {
            val imageView = view.findViewById<ImageView>(imageViewIds[i])
            imageView?.let {
                // A missing color becomes 0 (fully transparent), which SRC_IN applies over the
                // drawable's shape.
                val color = tileColors.getOrNull(i) ?:0

                it.drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                it.setPadding(padding, padding, padding, padding)
            }
        }

        // The custom-color marker shows only when the first swatch color is exactly opaque white.
        view.findViewById<View>(R.id.custom_color_icon)?.visibility =
            if (tileColors.isNotEmpty() && tileColors[0] == Color.WHITE) View.VISIBLE else View.GONE

        view.contentDescription = title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconColorTile) return false
        // Matching non-null ids decide equality before the fallback comparison of the option
        // objects.
        if (iconColorOption != null && other.iconColorOption != null && iconColorOption.id == other.iconColorOption.id) {
            return true
        }
        return iconColorOption == other.iconColorOption
    }

    override fun hashCode(): Int {
        // The hash uses only the id, so tiles with the same id hash alike; a null id hashes to 0.
        return iconColorOption.id?.hashCode() ?: 0
    }

    companion object {
        /**
         * These are four view ids: three color swatches and one foreground swatch. Their count
         * caps how many colors a thumbnail holds.
         */
        val imageViewIds = intArrayOf(R.id.option_color1, R.id.option_color2, R.id.option_color3, R.id.option_color_foreground)
    }
}
