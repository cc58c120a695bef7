package com.android.customization.model.color

/**
 * A colour icon pack offered in the colour section: its foreground and background colours, named
 * by its icon pack (saved as icon_pack_name when it is applied first), with the options that are
 * picked along with it (colorOptionsChilds).
 */
class ColorCustomOption(
    @JvmField val foregroundColors: ArrayList<ColorCustomInfo>,
    @JvmField val backgroundColors: ArrayList<ColorCustomInfo>,
    name: String
) : ColorOption(CurrentColors(foregroundColors, backgroundColors), name, 0) {
    @JvmField
    var iconpack_name: String = name
    @JvmField
    val colorOptionsChilds = ArrayList<ColorOption>()
    /** Groups options of one kind in the section (null: none). */
    @JvmField
    var tag: String? = null

    override fun getSource(): String = "custom"

    /** Its tile shows its background colours as the ring and its foreground colours as the disc. */
    override fun bindThumbnailTile(view: android.view.View) {
        super.bindThumbnailTile(view)
        val circle = view.findViewById<CircleColorGroupView>(R.id.circle_color_group) ?: return
        circle.bgColors = backgroundColors.flatMap { it.colors.toList() }
        circle.fgColors = foregroundColors.flatMap { it.colors.toList() }
        circle.visibility = android.view.View.VISIBLE
        circle.invalidate()
    }

    /**
     * Its overlay values as color.TaskRunnable writes them to color_cfg, read from its colours as they are at the time
     * (the picker changes them): the palette from its background colours, the accent from its foreground colours, each
     * colour as BitmapLoader.toHexColor, joined by ",".
     */
    class CurrentColors(
        private val foreground: List<ColorCustomInfo>,
        private val background: List<ColorCustomInfo>
    ) : AbstractMap<String, String?>() {
        override val entries: Set<Map.Entry<String, String?>>
            get() = mapOf(
                "android.theme.customization.system_palette" to hex(background),
                "android.theme.customization.accent_color" to hex(foreground)
            ).entries

        private fun hex(infos: List<ColorCustomInfo>): String =
            infos.flatMap { it.colors.toList() }.joinToString(",") { common.BitmapLoader.toHexColor(it) }
    }

    /**
     * One colour entry: its kind ("color_normal", "color_source", "line_gradient", "color_custom"
     * for the picker entry), its colours, and for gradients the colours' positions.
     */
    class ColorCustomInfo @JvmOverloads constructor(
        name: String,
        colorArray: IntArray,
        @JvmField var positions: FloatArray? = null
    ) {
        @JvmField
        val type: String = name
        @JvmField
        var colors: IntArray = colorArray
    }
}
