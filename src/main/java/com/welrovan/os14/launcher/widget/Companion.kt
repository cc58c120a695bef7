/*
 * Turns a user-chosen ColorPair into single colours for named widget roles. getColorByRole reads
 * seed colours from the pair's first list and an optional background from the second list. It
 * derives tonal shades from those seeds through the TONAL_SPOT core spec, and uses fixed shade
 * indexes when the lists are short or a background is 0. Foreground roles pass through
 * adjustColorContrast so they stay readable on their matching background.
 */
package com.welrovan.os14.launcher.widget

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.google.android.material.color.utilities.Hct
import colortheme.ColorPair
import com.android.customization.model.color.ColorCustomOption
import palette.AdUtils

object Companion {
    /**
     * Returns foreground unchanged unless background is fully opaque and foreground contrasts with
     * it below 2.0. In that case it returns white or black, whichever contrasts more with background.
     */
    private fun adjustColorContrast(background: Int, foreground: Int): Int {
        // ColorUtils.calculateContrast throws for a translucent background, so only fully opaque
        // backgrounds are checked; any other background returns foreground as is.
        if (Color.alpha(background) == 255) {
            val contrastWithWhite = ColorUtils.calculateContrast(Color.WHITE, background)
            val contrastWithBlack = ColorUtils.calculateContrast(Color.BLACK, background)

            if (ColorUtils.calculateContrast(foreground, background) < 2.0) {
                return if (contrastWithWhite > contrastWithBlack) {
                    Color.WHITE
                } else {
                    Color.BLACK
                }
            }
        }
        return foreground
    }


    fun getColorByRole(colorPair: ColorPair?, role: String): Int {
        // A null pair yields 0, which is fully transparent, for every role.
        if (colorPair == null) return 0

        // These casts are unchecked. The first list is read at index 0 without a check, so it must
        // hold at least one entry with at least one colour. The second list is the background list
        // and may be empty.
        val colorList = colorPair.first as List<ColorCustomOption.ColorCustomInfo>
        val backgroundList = colorPair.second as List<ColorCustomOption.ColorCustomInfo>

        val colorSeed: Int = colorList[0].colors[0]
        val style = AdUtils.TONAL_SPOT

        val primaryHct = Hct.fromInt(colorSeed)

        // Fall back to a default seed for empty or low-chroma colors
        val colorSeed2 = if (colorSeed == 0 || style != AdUtils.CONTENT && primaryHct.chroma < 5.0f) -14979341 else colorSeed
        val primaryMutable = Hct.fromInt(colorSeed2)

        // Shade arrays are read by index. primary comes from accent1, primaryContainer from
        // accent3 and onPrimaryContainer from neutral1, each built from the same adjusted seed.
        val coreSpec = style.coreSpec
        val primary = coreSpec.accent1.shades(primaryMutable)
        coreSpec.accent2.shades(primaryMutable)
        val primaryContainer = coreSpec.accent3.shades(primaryMutable)
        val onPrimaryContainer = coreSpec.neutral1.shades(primaryMutable)
        coreSpec.neutral2.shades(primaryMutable)
        // Any role name not listed falls through to Color.TRANSPARENT.
        return when (role) {
            "primary" -> colorList[0].colors[0]
            "on_primary" -> {
                // With three or more seeds, the third seed's first colour is the candidate;
                // otherwise it is accent1 shade 10. Either one is contrast-checked against the
                // first seed.
                val selectColor = if (colorList.size > 2) colorList[2].colors[0] else primary[10]
                adjustColorContrast(
                    colorList[0].colors[0],
                    selectColor
                )
            }

            "secondary" -> if (colorList.size > 1) colorList[1].colors[0] else colorList[0].colors[0]
            "on_secondary" -> {
                // With a second seed, that seed goes through the same fallback and its accent1
                // shade 8 is used. With one seed, accent3 shade 8 of the primary seed is used. The
                // result is checked against the second seed, or against the first when there is
                // none.
                val selectColor = if (colorList.size > 1) {
                    val secondaryColor = colorList[1].colors[0]
                    val secondaryColorH = Hct.fromInt(secondaryColor)
                    val secondaryHct: Int = if (secondaryColor == 0 || style != AdUtils.CONTENT && secondaryColorH.chroma < 5.0f) -14979341 else secondaryColor
                    val androidColorTheme = Hct.fromInt(secondaryHct)
                    val secondaryShades = coreSpec.accent1.shades(androidColorTheme)
                    coreSpec.accent2.shades(androidColorTheme)
                    coreSpec.accent3.shades(androidColorTheme)
                    coreSpec.neutral1.shades(androidColorTheme)
                    coreSpec.neutral2.shades(androidColorTheme)
                    secondaryShades[8]
                } else {
                    primaryContainer[8]
                }
                return adjustColorContrast(
                    if (colorList.size > 1) colorList[1].colors[0] else  colorList[0].colors[0],
                        selectColor
                )
            }
            "on_surface" -> {
                // The surface is the first background colour when it is non-zero; otherwise it is
                // neutral1 shade 9 of the primary seed, the same choice the "surface" role makes.
                val onSurface = if (backgroundList.isNotEmpty()){
                    if (backgroundList[0].colors[0] != 0){
                        backgroundList[0].colors[0]
                    } else {
                        onPrimaryContainer[9]
                    }
                } else {
                    onPrimaryContainer[9]
                }
                // The text candidate is accent1 shade 9 built from the background colour itself,
                // or the first seed when no usable background exists. It is then contrast-checked
                // against the surface.
                val contrastColor = if (backgroundList.isNotEmpty()){
                    if (backgroundList[0].colors[0] != 0){
                        val contrastColor = backgroundList[0].colors[0]
                        val contrastColorHctA = Hct.fromInt(contrastColor)
                        val contrastColoHctrA = if (contrastColor == 0 || (style != AdUtils.CONTENT && contrastColorHctA.chroma < 5.0f) ) -14979341 else contrastColor
                        val contrastAndroidColorThemeA = Hct.fromInt(contrastColoHctrA)
                        val contrastPrimaryA = coreSpec.accent1.shades(contrastAndroidColorThemeA)
                        coreSpec.accent2.shades(contrastAndroidColorThemeA)
                        coreSpec.accent3.shades(contrastAndroidColorThemeA)
                        coreSpec.neutral1.shades(contrastAndroidColorThemeA)
                        coreSpec.neutral2.shades(contrastAndroidColorThemeA)
                        contrastPrimaryA[9].toInt()
                    } else {
                        colorList[0].colors[0]
                    }
                } else {
                    colorList[0].colors[0]
                }
                adjustColorContrast(onSurface, contrastColor)
            }
            "surface" -> {
                if (backgroundList.isNotEmpty() && backgroundList[0].colors[0]!=0) backgroundList[0].colors[0]
                else onPrimaryContainer[9]
            }
            else -> Color.TRANSPARENT
        }
    }

}
