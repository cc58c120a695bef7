/*
 * Rebuilds the icon color theme from the id of the checked color option and the current
 * selectColor, then repaints the dialog's items with it. Each option either reuses defaultCache or
 * fills colorCache with a new list of ColorScheme objects. Every scheme gets named gradient or
 * flat color entries in its foreground and background lists. The cache is then flushed, and either
 * its icon stroke is cleared or a stroke option is set on its iconPackConfig. The chosen cache is
 * stored in selectedCache, marked as changed, and passed to applyIcon for shortcuts and folder
 * contents, or to the widget's own refresh methods.
 */
package com.welrovan.os14.launcher.dialog

import android.graphics.Color
import palette.ColorScheme
import palette.AdUtils as PaletteStyle
import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo
import com.android.customization.model.stroke.IconStrokeOption
import com.welrovan.os14.launcher.BubbleTextView
import com.welrovan.os14.launcher.FolderIcon
import com.welrovan.os14.launcher.FolderInfo
import com.welrovan.os14.launcher.ShortcutInfo
import com.welrovan.os14.launcher.util.ColorUtil
import com.welrovan.os14.widget.OSBasicWidget
import androidx.core.graphics.ColorUtils as ColorMath
import colors.ColorResolverProvider
import com.google.android.material.color.utilities.Hct

/**
 * Reads colorIconCheckButtonId and selectColor and writes selectedCache. Every branch of the when
 * returns a cache that is assigned to selectedCache before the item loop reads it, so the loop
 * always works with the option just chosen.
 */
fun ColorIconEditBottomDialogFragment.applyThemeUpdate() {
    // Stays true for every branch that builds new schemes in colorCache; the default-cache branch
    // and the else branch set it to false, and the value reaches applyIcon as useLiveTheme.
    var useFallbacks = true
    selectedCache =  when(colorIconCheckButtonId) {
        // Ids 2131362507 and 0 share this branch: no schemes are built and colorCache is
        // untouched, and defaultCache is returned after being marked changed (it is marked again
        // after the when). A null defaultCache makes the !! throw here.
        2131362507, 0 -> {
            useFallbacks = false
            defaultCache!!.mHadChangeTheme = true
            defaultCache
        }

        2131362092 -> {
            // Builds a single scheme seeded with selectColor: its background gains the raw color
            // as a color_source entry, and its foreground gains two fixed two-stop gradients and
            // one fixed color_normal entry.
            colorCache.colorSchemes = arrayListOf(ColorScheme(selectColor, false,PaletteStyle.VIBRANT).apply {
                val hsv = floatArrayOf(0f, 0f, 0f)
                Color.colorToHSV(selectColor, hsv)
                this.backgroundColors().add(ColorCustomInfo(name = "color_source", colorArray = intArrayOf(selectColor)))
                this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        -1, -1800
                    ), positions = floatArrayOf(0f, 1f)))

                this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        -12829636, -16777216
                    ), positions = floatArrayOf(0f, 1f)))

                this.foregroundColors().add(ColorCustomInfo(name = "color_normal",
                    colorArray = intArrayOf(
                        -8421505
                    ), positions = floatArrayOf(0f, 1f)))
            })

            // Common tail of the scheme-building branches: flush runs after the new list is
            // assigned, then clearIconStroke; branches that want a stroke call iconPackConfig?.opt
            // instead.
            colorCache.flush()
            colorCache.clearIconStroke()
            colorCache
        }

        2131363281 -> {
            // Builds one CONTENT-style scheme per base color, 14 in all, in array order. Each
            // foreground gets a gradient from the scheme's accentColor to the base color itself,
            // and each background one from tones[1] to secondaryColor.
            val schemes = ArrayList<ColorScheme>()
            for (baseColor in intArrayOf(-12959399, -10459823, -6312799, -9073987, -2568507, -5014157, -3099481,
                -6067384, -15316350, -3564722, -9224616, -13012900, -5846104, -12177560)) {
                schemes.add(ColorScheme(baseColor, false,PaletteStyle.CONTENT).apply {
                    this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                        colorArray = intArrayOf(
                            this.accentColor(),baseColor
                        ), positions = floatArrayOf(0f, 1f)))

                    this.backgroundColors().add(ColorCustomInfo(name = "line_gradient",
                        colorArray = intArrayOf(
                            this.tones[1], this.secondaryColor()
                        ), positions = floatArrayOf(0f, 1f)))
                })
            }
            colorCache.colorSchemes = schemes

            colorCache.flush()
            colorCache.clearIconStroke()
            colorCache
        }
        2131363203 -> {
            val schemes = ArrayList<ColorScheme>()
            // Same shape as the branch above but with 15 VIBRANT base colors; the foreground
            // gradient runs from accentColor to accentTones()[4], and the background from tones[2]
            // to tones[1].
            for (baseColor in intArrayOf(-1151635, -5252817, -14036413, -13145889, -618444, -1689834, -892128,
                -323568, -8902161, -218075, -313192, -11800236, -13988878, -272582, -13701464)) {
                schemes.add(ColorScheme(baseColor, false,PaletteStyle.VIBRANT).apply {
                    this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                        colorArray = intArrayOf(
                            this.accentColor(), this.accentTones()[4]
                        ), positions = floatArrayOf(0f, 1f)))
                    this.backgroundColors().add(ColorCustomInfo(name = "line_gradient",
                        colorArray = intArrayOf(
                            this.tones[2],this.tones[1]
                        ), positions = floatArrayOf(0f, 1f)))

                })
            }
            colorCache.colorSchemes = schemes
            colorCache.flush()
            colorCache.clearIconStroke()

            colorCache
        }
        2131363751 -> {
            // Every resulting scheme is seeded with the same selectColor, so only the lists
            // appended to it differ. integratedColorResolver receives eight single-color
            // color_normal entries with the arguments 7, 0, 12, and each group it returns becomes
            // one scheme.
            val targetColor = selectColor
            colorCache.colorSchemes = ArrayList(ColorResolverProvider.integratedColorResolver(arrayListOf(
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf( -47273)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-33024)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-10496)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf( -16722838)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf( -16727553)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf( -10785543)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-2856193)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-37985)),
            ),7, 0, 12).map { nameColorsList->
                ColorScheme(targetColor, false,PaletteStyle.VIBRANT).apply {
                    // The whole group goes to the foreground, and the background is a fixed
                    // two-stop gradient that several other branches also use.
                    this.foregroundColors().addAll(nameColorsList)
                    this.backgroundColors().add(ColorCustomInfo(name = "line_gradient",
                        colorArray = intArrayOf(
                            -13553359,-15395563
                        ),positions = floatArrayOf(0f, 1f)))
                }
            })
            colorCache.flush()
            // Instead of clearing the stroke, this branch sets a shape stroke with a fixed
            // strokeColor. When iconPackConfig is null the ?. call skips this, and the stroke is
            // neither set nor cleared.
            colorCache.iconPackConfig
                ?.opt(IconStrokeOption().apply {
                    strokeShape = true
                    strokeColor = -15584170
                })

            colorCache
        }
        2131362614 -> {
            val targetColor = selectColor
            // Six entries with the arguments 7, 4, 8. Unlike the 7, 0, 12 branches, each returned
            // group is split: its first entry is removed and used as the background, and the rest
            // go to the foreground. removeAt needs a mutable, non-empty group; an empty one makes
            // it throw.
            colorCache.colorSchemes = ArrayList(ColorResolverProvider.integratedColorResolver(arrayListOf(
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-858153)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-13685466)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-8896463)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-10173789)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-3781319)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-12350296)),
            ),7, 4, 8).map { nameColorsList->
                ColorScheme(targetColor, false,PaletteStyle.VIBRANT).apply {
                    // The first color of each group becomes the background.
                    val keyColor =nameColorsList.removeAt(0)
                    this.foregroundColors().addAll(nameColorsList)
                    this.backgroundColors().add(keyColor)
                }
            })
            colorCache.flush()
            // Sets strokeType 1 with no strokeColor, unlike the color-based stroke of the
            // eight-entry branch.
            colorCache.iconPackConfig
                ?.opt(IconStrokeOption().apply {
                    strokeShape = true
                    strokeType = 1
                })

            colorCache
        }

        2131362334 -> {
            val targetColor = selectColor
            // Five entries with the 7, 0, 12 arguments, handled like the eight-entry branch: whole
            // groups go to the foreground and the fixed dark gradient to the background, but a
            // type-1 stroke is set instead of a stroke color.
            colorCache.colorSchemes = ArrayList(ColorResolverProvider.integratedColorResolver(arrayListOf(
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf( -47273)),

                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-10496)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf( -16722838)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf( -10785543)),

                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-1)),
            ),7, 0, 12).map { nameColorsList->
                ColorScheme(targetColor, false,PaletteStyle.VIBRANT).apply {
                    this.foregroundColors().addAll(nameColorsList)
                    this.backgroundColors().add(ColorCustomInfo(name = "line_gradient",
                        colorArray = intArrayOf(
                            -13553359,-15395563
                        ),positions = floatArrayOf(0f, 1f)))
                }
            })
            colorCache.flush()
            colorCache.iconPackConfig
                ?.opt(IconStrokeOption().apply {
                    strokeShape = true
                    strokeType = 1
                })

            colorCache
        }
        2131364601 -> {
            val targetColor = selectColor
            // Uses the same splitting as the six-entry 7, 4, 8 branch, here with five entries: the
            // first entry of each group goes to the background, and stroke type 1 follows.
            colorCache.colorSchemes = ArrayList(ColorResolverProvider.integratedColorResolver(arrayListOf(
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-3820389)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-9658997)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-8698328)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-13609856)),
                ColorCustomInfo(name = "color_normal", colorArray = intArrayOf(-15725023)),
            ),7, 4, 8).map { nameColorsList->
                ColorScheme(targetColor, false,PaletteStyle.VIBRANT).apply {
                    // The first color of each group becomes the background.
                    val keyColor =nameColorsList.removeAt(0)
                    this.foregroundColors().addAll(nameColorsList)
                    this.backgroundColors().add(keyColor)
                }
            })
            colorCache.flush()
            colorCache.iconPackConfig
                ?.opt(IconStrokeOption().apply {
                    strokeShape = true
                    strokeType = 1
                })

            colorCache
        }
        2131363273 -> {

            // Four fixed colors feed the triple generation below, and each triple becomes one
            // scheme.
            val layerColor =
                listOf(
                    -3405307, -999663, -15990681, -1
                )
            val iterableDOUBLE = layerColor
            // Every ordered triple of three distinct colors from the list.
            val pairList = iterableDOUBLE.flatMapIndexed { index, first ->
                iterableDOUBLE.mapIndexedNotNull { index1, second ->
                    if(index1 == index)return@mapIndexedNotNull null
                    // Four colors give 4 × 3 × 2 = 24 triples. For index 0 the first two are (c0,
                    // c1, c2) and (c0, c1, c3), because index2 skips 0 and 1. flatten merges each
                    // first color's per-second lists into one list.
                    iterableDOUBLE.mapIndexedNotNull { index2, three ->
                        if(index2 == index || index2 == index1)return@mapIndexedNotNull null
                        intArrayOf(first,second ,three  )
                    }
                }.flatten()
            }
            // Each triple gives one scheme seeded with its first color. The first foreground
            // gradient comes from array[0], the second from array[1], and array[2] becomes a flat
            // color_normal background.
            colorCache.colorSchemes = ArrayList(pairList.map { array->
                val style = PaletteStyle.VIBRANT
                ColorScheme(array[0], false,style).apply {
                    // When the first color equals Color.WHITE, the gradient is that color twice.
                    // Otherwise it ends on accentTones()[6] of this scheme, which was seeded with
                    // the same color.
                    if(array[0] == Color.WHITE){
                        this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                            colorArray = intArrayOf(
                                array[0],array[0],
                            ),positions = floatArrayOf(0f, 1f)))
                    }else{
                        this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                            colorArray = intArrayOf(
                                array[0],this.accentTones()[6],
                            ),positions = floatArrayOf(0f, 1f)))
                    }

                    // The scheme was seeded with array[0], so its tones do not describe array[1];
                    // a separate primary palette is therefore derived from array[1] below. A white
                    // second color again gets a flat gradient.
                    if(array[1] == Color.WHITE){
                        this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                            colorArray = intArrayOf(
                                array[1],array[1],
                            ),positions = floatArrayOf(0f, 1f)))
                    }else{
                        // Transparent or low-tone colors fall back to a default blue.
                        val sourceHct = Hct.fromInt(array[1])
                        // Style is VIBRANT, so the CONTENT test is false and the seed is array[1]
                        // unless it is 0 or its tone is below 5. For example, array[1] = 0 gives
                        // the seed -14979341.
                        val seedHct = Hct.fromInt(
                            if (array[1] != 0 && (style == PaletteStyle.CONTENT || !(sourceHct.tone < 5.0f))) array[1] else -14979341
                        )
                        val specs = style.specs
                        val primaryTones = specs.primary.generateTones(seedHct)
                        specs.secondary.generateTones(seedHct)
                        specs.tertiary.generateTones(seedHct)
                        specs.neutral.generateTones(seedHct)
                        specs.neutralVariant.generateTones(seedHct)
                        // primaryTones[6] of that separate palette ends the second gradient, so
                        // both foreground gradients end on tone index 6 of their own color.
                        this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                            colorArray = intArrayOf(
                                array[1],primaryTones[6]
                            ),positions = floatArrayOf(0f, 1f)))
                    }

                    // The third color has no gradient partner and is stored as a single background
                    // color.
                    this.backgroundColors().add(ColorCustomInfo(name = "color_normal",
                        colorArray = intArrayOf(
                            array[2],
                        )))
                }
            })

            colorCache.flush()
            colorCache.clearIconStroke()
            colorCache
        }

        2131361922 -> {

            val color =selectColor
            val style = PaletteStyle.VIBRANT
            colorCache.colorSchemes =arrayListOf(ColorScheme(color, false,style).apply {
                this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        color, this.accentColor()
                    ), positions = floatArrayOf(0f, 1f)))

                // This val shadows the outer color inside apply. The first gradient above still
                // used selectColor, while everything from here on uses
                // ColorUtil.generateAdjacentColor(selectColor).
                val color = ColorUtil.generateAdjacentColor(color)
                // Transparent or low-tone colors fall back to a default blue.
                val sourceHct = Hct.fromInt(color)
                // The same seed rule as in the triple branch applies here to the adjacent color:
                // since style is VIBRANT, only a 0 color or a tone below 5 switches to -14979341.
                val seedHct = Hct.fromInt(
                    if (color != 0 && (style == PaletteStyle.CONTENT || !(sourceHct.tone < 5.0f))) color else -14979341
                )
                val specs = style.specs
                val primaryTones = specs.primary.generateTones(seedHct)
                specs.secondary.generateTones(seedHct)
                specs.tertiary.generateTones(seedHct)
                specs.neutral.generateTones(seedHct)
                specs.neutralVariant.generateTones(seedHct)
                // setAlphaComponent forces the tone's alpha to 255, so the gradient ends fully
                // opaque whatever alpha the tone carried.
                this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        color,ColorMath.setAlphaComponent(primaryTones[6], 255)
                    ), positions = floatArrayOf(0f, 1f)))

                // A flat white entry follows the two gradients, so this single scheme carries
                // three foreground entries and one background gradient.
                this.foregroundColors().add(ColorCustomInfo(name = "color_normal",
                    colorArray = intArrayOf(
                        Color.WHITE
                    )))

                this.backgroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        -13553359,-15395563
                    ), positions = floatArrayOf(0f, 1f)))
            })

            colorCache.flush()

            // This branch ends with a type-2 stroke rather than clearing the stroke; a null
            // iconPackConfig skips it.
            colorCache.iconPackConfig
                ?.opt(IconStrokeOption().apply {
                    strokeShape = true
                    strokeType = 2
                })

            colorCache
        }

        2131363031 -> {

            val color =selectColor
            val style = PaletteStyle.VIBRANT
            colorCache.colorSchemes =arrayListOf(ColorScheme(color, false,style).apply {
                this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        color, this.accentColor()
                    ), positions = floatArrayOf(0f, 1f)))

                // Matches the adjacent-color branch except that the second gradient and its seed
                // come from ColorUtil.getComplementaryColor(selectColor).
                val color = ColorUtil.getComplementaryColor(selectColor)
                // Transparent or low-tone colors fall back to a default blue.
                val sourceHct = Hct.fromInt(color)
                val seedHct = Hct.fromInt(
                    if (color != 0 && (style == PaletteStyle.CONTENT || !(sourceHct.tone < 5.0f))) color else -14979341
                )
                val specs = style.specs
                val primaryTones = specs.primary.generateTones(seedHct)
                specs.secondary.generateTones(seedHct)
                specs.tertiary.generateTones(seedHct)
                specs.neutral.generateTones(seedHct)
                specs.neutralVariant.generateTones(seedHct)
                this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        color,ColorMath.setAlphaComponent(primaryTones[6], 255)
                    ), positions = floatArrayOf(0f, 1f)))

                this.foregroundColors().add(ColorCustomInfo(name = "color_normal",
                    colorArray = intArrayOf(
                       Color.WHITE
                    )))

                this.backgroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        -13553359,-15395563
                    ), positions = floatArrayOf(0f, 1f)))
            })

            colorCache.flush()

            colorCache.iconPackConfig
                ?.opt(IconStrokeOption().apply {
                    strokeShape = true
                    strokeType = 2
                })

            colorCache
        }

        2131362806 -> {
            // Foreground order is a color_source gradient from selectColor to accentColor, then
            // flat accentTones()[2] and accentTones()[6]; the background is a two-stop
            // color_contrasting entry.
            colorCache.colorSchemes = arrayListOf(ColorScheme(selectColor, false,PaletteStyle.VIBRANT).apply {
                this.foregroundColors().add(ColorCustomInfo(name = "color_source",
                    colorArray = intArrayOf(
                        selectColor, this.accentColor()
                    ), positions = floatArrayOf(0f, 1f)))

                this.foregroundColors().add(ColorCustomInfo(name = "color_normal",
                    colorArray = intArrayOf(
                        this.accentTones()[2]
                    )))

                this.foregroundColors().add(ColorCustomInfo(name = "color_normal",
                    colorArray = intArrayOf(
                        this.accentTones()[6]
                    )))

                this.backgroundColors().add(ColorCustomInfo(name = "color_contrasting",
                    colorArray = intArrayOf(
                        -13553359,-15461356
                    ), positions = floatArrayOf(0f, 1f)))
            })

            colorCache.flush()
            colorCache.clearIconStroke()
            colorCache
        }
        2131362298 -> {
            // Differs from the branch above only by dropping the accentTones()[6] entry and naming
            // the background line_gradient.
            colorCache.colorSchemes = arrayListOf(ColorScheme(selectColor, false,PaletteStyle.VIBRANT).apply {
                this.foregroundColors().add(ColorCustomInfo(name = "color_source",
                    colorArray = intArrayOf(
                        selectColor, this.accentColor()
                    ), positions = floatArrayOf(0f, 1f)))

                this.foregroundColors().add(ColorCustomInfo(name = "color_normal",
                    colorArray = intArrayOf(
                        this.accentTones()[2]
                    )))

                this.backgroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        -13553359,-15461356
                    ), positions = floatArrayOf(0f, 1f)))
            })
            colorCache.flush()
            colorCache.clearIconStroke()
            colorCache
        }

        2131364603 -> {
            // Same entries as the branch above, except that the first is named line_gradient and
            // the background ends on a different color; it sets stroke type 2 instead of clearing
            // the stroke.
            colorCache.colorSchemes = arrayListOf(ColorScheme(selectColor, false,PaletteStyle.VIBRANT).apply {
                this.foregroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        selectColor, this.accentColor()
                    ), positions = floatArrayOf(0f, 1f)))

                this.foregroundColors().add(ColorCustomInfo(name = "color_normal",
                    colorArray = intArrayOf(
                        this.accentTones()[2]
                    )))

                this.backgroundColors().add(ColorCustomInfo(name = "line_gradient",
                    colorArray = intArrayOf(
                        -13553359,-15395563
                    ), positions = floatArrayOf(0f, 1f)))
            })

            colorCache.flush()

            colorCache.iconPackConfig
                ?.opt(IconStrokeOption().apply {
                    strokeShape = true
                    strokeType = 2
                })

            colorCache
        }


        2131362469 -> {
            val style = PaletteStyle.VIBRANT
            // Transparent or low-tone colors fall back to a default blue.
            val sourceHct = Hct.fromInt(selectColor)
            val seedHct = Hct.fromInt(
                if (selectColor != 0 && (style == PaletteStyle.CONTENT || !(sourceHct.tone < 5.0f))) selectColor else -14979341
            )
            val specs = style.specs
            specs.primary.generateTones(seedHct)
            specs.secondary.generateTones(seedHct)
            specs.tertiary.generateTones(seedHct)
            specs.neutral.generateTones(seedHct)
            specs.neutralVariant.generateTones(seedHct)
            // Six single-color color_normal entries are collected here and passed to
            // integratedColorResolver with 7, 0, 12, as in the other whole-group branches.
            val nameColors : MutableList<ColorCustomInfo> = mutableListOf()

            nameColors.add(
                ColorCustomInfo("color_normal", colorArray = intArrayOf(-381613))
            )
            nameColors.add(
                ColorCustomInfo("color_normal", colorArray = intArrayOf(-538819))
            )
            nameColors.add(
                ColorCustomInfo("color_normal", colorArray = intArrayOf(-8286988))
            )
            nameColors.add(
                ColorCustomInfo("color_normal", colorArray = intArrayOf(-9640632))
            )
            nameColors.add(
                ColorCustomInfo("color_normal", colorArray = intArrayOf(-1))
            )
            nameColors.add(
                ColorCustomInfo("color_normal", colorArray = intArrayOf(-13768966))
            )

            // Each returned group becomes a scheme seeded with selectColor, with the whole group
            // as foreground and a fixed two-stop line_gradient as background; the stroke is
            // cleared afterwards.
            colorCache.colorSchemes = ArrayList(ColorResolverProvider.integratedColorResolver(nameColors,7, 0, 12).map {
                ColorScheme(selectColor, false,PaletteStyle.VIBRANT).apply {
                    this.foregroundColors().addAll(it)
                    this.backgroundColors().add(ColorCustomInfo("line_gradient", colorArray = intArrayOf(-13553359,-15461356), positions = floatArrayOf(0f, 1f)))
                }
            })
            colorCache.flush()
            colorCache.clearIconStroke()
            colorCache
        }
        else->{
            // Unrecognized ids keep colorCache's current schemes, only clearing its stroke, and
            // pass useLiveTheme = false to applyIcon.
            colorCache.clearIconStroke()
            useFallbacks = false
            colorCache
        }

    }


    // Marks the chosen cache whichever branch ran; for the default branch this repeats the earlier
    // assignment.
    selectedCache!!.mHadChangeTheme = true
    // Items whose view is missing from itemViewMap, or whose view and item match none of the cases
    // below, are left unchanged.
    items.forEach {
        val iconView = itemViewMap[it]
        when {
            // A shortcut is themed only when its view is a BubbleTextView; useFallbacks reaches
            // applyIcon as useLiveTheme.
            iconView is BubbleTextView && it is ShortcutInfo -> {
                applyIcon(
                    itemInfo = it,
                    iconCache = selectedCache!!,
                    useLiveTheme = useFallbacks
                )
            }

            // A FolderIcon view means the item is cast to FolderInfo, and each of its contents is
            // themed with the same cache and flag. A null content entry makes the !! throw.
            iconView is FolderIcon -> {
                (it as FolderInfo).contents.forEach {
                    applyIcon(
                        itemInfo = it!!,
                        iconCache = selectedCache!!,
                        useLiveTheme = useFallbacks
                    )
                }
            }

            // Widgets are refreshed through their own methods rather than applyIcon. They are
            // given the same selected cache as the icons.
            iconView is OSBasicWidget -> {
                iconView.refreshColorPair(selectedCache!!)
                iconView.updateIconColor()
            }
        }
    }
}
