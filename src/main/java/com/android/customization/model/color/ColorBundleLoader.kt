/*
 * Turns every name in the bundle package's "color_bundles" array into a color option and stores
 * the finished list on the owner. For each name it reads a secondary color and an optional style
 * name from remote resources. It records that color as encoded metadata and asks the owner for
 * light and dark preview colors. It then picks four shade colors, collects up to eight system
 * drawables, and wraps everything in a ColorShadeGroup inside an AdListener2. The owner's context,
 * package manager and remote resources are read on each pass.
 */
package com.android.customization.model.color

import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.text.TextUtils
import androidx.core.graphics.PathParser
import androidx.core.graphics.ColorUtils as ColorMath
import com.google.android.material.color.utilities.Hct
import common.BitmapLoader
import kotlinx.coroutines.CoroutineScope
import icons.PreviewIcons as DrawableNames
import palette.ColorScheme
import palette.AdUtils as PaletteStyle
import colors.ColorLookup as ColorResources

/** Builds a color option for every bundle listed in the bundle package and hands them to the owner. */
class ColorBundleLoader(val owner: ColorOptionsLoader2) : suspend (CoroutineScope) -> Unit {

    /**
     * Reads the bundle names from the bundle package's "color_bundles" array and builds one option
     * per name, in array order. The owner receives the list only after every bundle is built, so
     * an exception from any lookup leaves colorOptions unassigned.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val pm = owner.context.packageManager
        val injections: MutableList<ColorOption> = ArrayList()
        val remoteResources = owner.remoteResources
        val bundlePackage = owner.bundlePackage
        // getIdentifier returns 0 when the array is absent, and getStringArray(0) then throws
        // Resources.NotFoundException, which escapes invoke.
        val stringArray = remoteResources.getStringArray(remoteResources.getIdentifier("color_bundles", "array", bundlePackage))
        // take(size) copies every element, so list holds the whole array in its original order.
        val list: List<String> = stringArray.take(stringArray.size)
        // Indices count from 1: the first bundle gets 1, the third gets 3.
        var bundleIndex = 1
        for (name in list) {
            val drawables: MutableList<Drawable?> = ArrayList()
            val colorScheme = PaletteStyle.SPRITZ
            val metaDataMap: MutableMap<String, Any> = HashMap()
            // title may be null; it is replaced by the generic category string when the option is
            // built.
            val title = owner.getResourceString("bundle_name_", name)
            // The resource name is "color_secondary_" followed by the bundle name, so a bundle
            // named "ocean" reads color_secondary_ocean.
            val accent2 = ColorResources.getColor(remoteResources, remoteResources.getIdentifier("color_secondary_$name", "color", bundlePackage))
            val tonalPalette = PaletteStyle.TONAL_SPOT

            // Colors without enough chroma fall back to the default seed -14979341 (0xFF1B6EF3)
            val sourceHct = Hct.fromInt(accent2)
            // The fallback seed is used when accent2 is 0, or when the style is not CONTENT and
            // the chroma is below 5. A gray accent with chroma 2 under TONAL_SPOT therefore takes
            // the fallback.
            val seedHct = Hct.fromInt(if (accent2 == 0 || tonalPalette != PaletteStyle.CONTENT && sourceHct.chroma < 5.0f) -14979341 else accent2)
            val colorSpec = tonalPalette.coreSpec
            val tones = colorSpec.accent1.shades(seedHct)
            colorSpec.accent2.shades(seedHct)
            colorSpec.accent3.shades(seedHct)
            colorSpec.neutral1.shades(seedHct)
            colorSpec.neutral2.shades(seedHct)

            val sourceHctForShade = Hct.fromInt(accent2)
            val seedHctForShade = Hct.fromInt(if (accent2 == 0 || tonalPalette != PaletteStyle.CONTENT && sourceHctForShade.chroma < 5.0f) -14979341 else accent2)
            val shadeTones = colorSpec.accent1.shades(seedHctForShade)
            colorSpec.accent2.shades(seedHctForShade)
            colorSpec.accent3.shades(seedHctForShade)
            colorSpec.neutral1.shades(seedHctForShade)
            colorSpec.neutral2.shades(seedHctForShade)

            ColorMath.setAlphaComponent(shadeTones[6].toInt(), 255)
            ColorMath.setAlphaComponent(tones[2].toInt(), 255)
            // The stored value depends only on accent2, encoded by BitmapLoader, and the same
            // value goes under the accent key below.
            metaDataMap["android.theme.customization.system_palette"] = BitmapLoader.encodeColor(accent2)

            val accentSourceHct = Hct.fromInt(accent2)
            val accentSeedHct = Hct.fromInt(if (accent2 == 0 || tonalPalette != PaletteStyle.CONTENT && accentSourceHct.chroma < 5.0f) -14979341 else accent2)
            val accentTones = colorSpec.accent1.shades(accentSeedHct)
            colorSpec.accent2.shades(accentSeedHct)
            colorSpec.accent3.shades(accentSeedHct)
            colorSpec.neutral1.shades(accentSeedHct)
            colorSpec.neutral2.shades(accentSeedHct)

            val accentSourceHctForShade = Hct.fromInt(accent2)
            val accentSeedHctForShade = Hct.fromInt(if (accent2 == 0 || tonalPalette != PaletteStyle.CONTENT && accentSourceHctForShade.chroma < 5.0f) -14979341 else accent2)
            val accentShadeTones = colorSpec.accent1.shades(accentSeedHctForShade)
            colorSpec.accent2.shades(accentSeedHctForShade)
            colorSpec.accent3.shades(accentSeedHctForShade)
            colorSpec.neutral1.shades(accentSeedHctForShade)
            colorSpec.neutral2.shades(accentSeedHctForShade)

            ColorMath.setAlphaComponent(accentShadeTones[6].toInt(), 255)
            ColorMath.setAlphaComponent(accentTones[2].toInt(), 255)
            metaDataMap["android.theme.customization.accent_color"] = BitmapLoader.encodeColor(accent2)
            // A bundle without a color_style_ resource gets null here instead of an exception.
            val foregroundColorName = try { owner.getResourceString("color_style_", name) } catch (e: Resources.NotFoundException) { null }

            var foregroundColor = PaletteStyle.TONAL_SPOT
            if (!TextUtils.isEmpty(foregroundColorName)) {
                // Unknown style names keep the default style
                try { foregroundColor = PaletteStyle.valueOf(foregroundColorName!!) } catch (e: IllegalArgumentException) { }
            }

            // This resolves to the same style as foregroundColor. Null and unknown names give
            // TONAL_SPOT, and an empty name also ends in TONAL_SPOT because valueOf("") throws.
            val dbColorScheme = try { if (foregroundColorName != null) PaletteStyle.valueOf(foregroundColorName) else PaletteStyle.TONAL_SPOT } catch (e: IllegalArgumentException) { PaletteStyle.TONAL_SPOT }

            // Both calls use the same seed and style and differ only in the dark flag.
            val lightScheme = owner.getPreviewColors(ColorScheme(accent2, false, dbColorScheme), accent2)
            val darkScheme = owner.getPreviewColors(ColorScheme(accent2, true, dbColorScheme), accent2)

            val primaryColor: Int
            val secondaryColor: Int
            val tertiaryColor1: Int
            val tertiaryColor2: Int
            // Indexing below requires each preview array to hold at least two entries. Note the
            // dark entries are crossed: tertiaryColor2 takes index 0 and tertiaryColor1 takes
            // index 1.
            if (dbColorScheme == PaletteStyle.VIBRANT) {
                primaryColor = accent2
                secondaryColor = accent2
                tertiaryColor1 = accent2
                tertiaryColor2 = accent2
            } else {
                primaryColor = lightScheme[0]
                secondaryColor = lightScheme[1]
                tertiaryColor2 = darkScheme[0]
                tertiaryColor1 = darkScheme[1]
            }

            // These are new scheme objects stored on the option, separate from the ones passed to
            // getPreviewColors.
            val lightColorScheme = ColorScheme(accent2, false, dbColorScheme)
            val darkColorScheme = ColorScheme(accent2, true, dbColorScheme)

            val chargingPackageNamesAll: Array<String> = DrawableNames.NAMES
            // DrawableNames.NAMES must hold at least eight entries. A shorter array throws out of
            // the loop uncaught. The first name that cannot be resolved stops the loop, so
            // drawables holds only the entries before it.
            for (i in 0..7) {
                try {
                    val drawableName = chargingPackageNamesAll[i]
                    // An unknown drawable name makes getIdentifier return 0, and getDrawable(0)
                    // throws Resources.NotFoundException, which ends the loop.
                    val appRes = pm.getResourcesForApplication("android")
                    val systemRes = Resources.getSystem()
                    // The identifier comes from the "android" package's resources but is resolved
                    // against Resources.getSystem().
                    drawables.add(systemRes.getDrawable(appRes.getIdentifier(drawableName, "drawable", "android"), null))
                } catch (e: PackageManager.NameNotFoundException) {
                    break
                } catch (e: Resources.NotFoundException) {
                    break
                }
            }
            val ownerContext = owner.context
            val toString = (if (title == null) ownerContext.getString(R.string.category_color) else title)
            ownerContext.resources
            val cornerRadius = Resources.getSystem()

            // If the platform has no config_icon_mask string, id is 0 and the literal path below
            // is used. That path is drawn in a 100 by 100 box.
            val id = cornerRadius.getIdentifier("config_icon_mask", "string", "android")
            var pathString: String
            if (id > 0) pathString = cornerRadius.getString(id)
            else pathString = "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z"

            var parsedPath: Path? = null
            if (!TextUtils.isEmpty(pathString)) {
                parsedPath = PathParser.createPathFromPathData(pathString)
            }

            if (parsedPath != null) {
                // A standard size of 100 by 100 lets mask paths written in 0..100 coordinates
                // scale to the drawable's bounds.
                val pathShape = PathShape(parsedPath, 100f, 100f)
                val pathShapeDrawable = ShapeDrawable(pathShape)
                pathShapeDrawable.setIntrinsicHeight(100)
                pathShapeDrawable.setIntrinsicWidth(100)
            }

            // One branch reads the platform's config_bottomDialogCornerRadius and the other reads
            // the app's option_tile_radius.
            if (com.bumptech.glide.g.i0()) {
                cornerRadius.getDimensionPixelOffset(cornerRadius.getIdentifier("config_bottomDialogCornerRadius", "dimen", "android"))
            } else {
                ownerContext.resources.getDimensionPixelOffset(R.dimen.option_tile_radius)
            }

            // The argument order is tertiary1, secondary, tertiary2, primary, not the order the
            // colors were declared.
            val colorShadeGroup = ColorShadeGroup(tertiaryColor1, secondaryColor, tertiaryColor2, primaryColor, drawables)
            val adListener2Var = AdListener2(toString, metaDataMap, foregroundColor, bundleIndex, colorShadeGroup)
            adListener2Var.mLightColorScheme = lightColorScheme
            adListener2Var.mDarkColorScheme = darkColorScheme
            injections.add(adListener2Var)
            bundleIndex++
        }
        // The list is assigned once, after every bundle has been built.
        owner.colorOptions = injections
    }

}
