package palette

import androidx.core.graphics.ColorUtils
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo
import com.google.android.material.color.utilities.Hct
import org.json.JSONArray
import org.json.JSONObject

/**
 * The colour scheme of a seed colour (the colour-icon editor's, and the colour section's light and dark schemes,
 * which the first commit also names monet.ColorScheme): the tonal palettes a seed colour gives in a style
 * (12 shades each, lightest first: tones 99, 95, 90 ... 10, 0), and the foreground and background colours
 * (ColorCustomInfo entries) that the icons are drawn with. Its text is what the launcher saves as the colour
 * config (IconCache.recoveryCustomCfg).
 */
class ColorScheme(val seed: Int, val darkTheme: Boolean, val style: AdUtils) {
    private val accent1: List<Int> = style.coreSpec.accent1.shades(Hct.fromInt(seed))
    private val accent2: List<Int> = style.coreSpec.accent2.shades(Hct.fromInt(seed))

    /** The neutral palette's shades, which the backgrounds are taken from. */
    @JvmField
    val tones: List<Int> = style.coreSpec.neutral1.shades(Hct.fromInt(seed))

    private val foreground = ArrayList<ColorCustomInfo>()
    private val background = ArrayList<ColorCustomInfo>()

    /** The first accent palette's shades. */
    fun accentTones(): List<Int> = accent1

    /** The main accent: tone 49.6 of the first accent palette in a light theme, tone 80 in a dark one. */
    fun accentColor(): Int = ColorUtils.setAlphaComponent(accent1[if (darkTheme) 3 else 6], 255)

    /** The second accent palette's colour at the same tone as accentColor. */
    fun secondaryColor(): Int = ColorUtils.setAlphaComponent(accent2[if (darkTheme) 3 else 6], 255)

    fun foregroundColors(): MutableList<ColorCustomInfo> = foreground

    fun backgroundColors(): MutableList<ColorCustomInfo> = background

    override fun toString(): String = JSONObject()
        .put("color_source", seed)
        .put("theme_style", style.name)
        .put("foreground", toJson(foreground))
        .put("background", toJson(background))
        .toString()

    private fun toJson(infos: List<ColorCustomInfo>): JSONArray {
        val array = JSONArray()
        for (info in infos) {
            val colors = JSONArray()
            info.colors.forEach { colors.put(it) }
            val item = JSONObject().put("type", info.type).put("colors", colors)
            info.positions?.let { positions ->
                val array2 = JSONArray()
                positions.forEach { array2.put(it.toDouble()) }
                item.put("positions", array2)
            }
            array.put(item)
        }
        return array
    }

    /**
     * The first accent palette's shades in the theme's order: lightest first in a light theme, darkest first in a
     * dark one (the colour section's wallpaper and bundle options read their previews from it).
     */
    @JvmField
    val colors: List<Int> = if (darkTheme) accent1.reversed() else accent1

    /** The theme's primary colour: tone 40 of the first accent palette in a light theme, tone 80 in a dark one. */
    fun mainColor(): Int = accent1[if (darkTheme) 3 else 7]
}
