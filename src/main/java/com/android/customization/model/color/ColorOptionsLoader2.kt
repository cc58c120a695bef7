/*
 * Builds the list of colour options a customization picker shows. The sources are fixed presets
 * chosen by the host package name, tonal and shade preset families, bundle presets, and options
 * derived from the home and lock wallpaper colours. Each load method replaces the shared
 * colorOptions field. addWallpaperOptions then merges wallpaper options into that list, and on one
 * of its paths it needs colorOptions to be non-null already. Wallpaper data flows from
 * addWallpaperOptions through addWallpaperColors, which picks up to four seed colours, to
 * addColorOptions, which turns each seed into one option per entry of styles. fetch starts the
 * asynchronous load in scope, and the companion builders expand colour lists into a head option
 * that holds the rest as children.
 */
package com.android.customization.model.color

import app.adapter.ActionDispatcher
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.color.utilities.Hct
import com.android.wallpaper.util.WallpaperColorWrap
import app.pager.ApiHelper
import common.BitmapLoader
import module.BaseInjector
import module.ListUtils
import monet.ColorCurves
import palette.ColorScheme
import palette.AdUtils as ColorStyle
import monet.SortOrderComparator
import options.OptionsProvider
import selector.WallpaperSelector
import app.calendar.FileUtils
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * Extends OptionsProvider, whose context and stubPackageName the members here read. Nothing in
 * this class serialises the load methods: each one overwrites colorOptions directly, so callers
 * that run them from different coroutines must order the calls themselves, or the last writer
 * wins.
 */
class ColorOptionsLoader2(
    context: Context,
    stubPackageName: String
) : OptionsProvider(context, stubPackageName), AdUtils {

    /**
     * Null until a load method assigns it. Every load replaces the whole list rather than
     * appending, and addWallpaperOptions reads the current value back before writing a new list.
     */
    @JvmField
    var colorOptions: List<ColorOption>? = null
    /**
     * When non-null, fetch passes this instead of the static lock-screen wrapper. When null, fetch
     * falls back to that wrapper.
     */
    @JvmField
    var lockWallpaperColors: WallpaperColorWrap? = null
    /**
     * When non-null, fetch passes this instead of the static home-screen wrapper. When null, fetch
     * falls back to that wrapper.
     */
    @JvmField
    var homeWallpaperColors: WallpaperColorWrap? = null
    /**
     * Order matters in two places. addColorOptions emits one option per entry, in this order, for
     * every seed. addWallpaperOptions divides the number of options produced by this array's size
     * to recover how many seeds were used. With four entries, each seed yields exactly four
     * options. The array must stay non-empty, because that division would otherwise be by zero.
     */
    @JvmField
    val styles = arrayOf(
        ColorStyle.TONAL_SPOT,
        ColorStyle.SPRITZ,
        ColorStyle.VIBRANT,
        ColorStyle.EXPRESSIVE
    )
    /**
     * fetch launches its work in this scope. A LifecycleOwner context supplies its lifecycleScope,
     * so launched loads are cancelled when that lifecycle is destroyed.
     */
    @JvmField
    val scope: kotlinx.coroutines.CoroutineScope = if (context is LifecycleOwner) {
        // lifecycleScope runs on the main dispatcher, so the load and its callback happen on the
        // main thread.
        context.lifecycleScope
    } else {
        // Any other context gets a fresh scope on the main dispatcher. Its single Job is the
        // parent of every coroutine fetch launches; nothing in this class cancels it.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main + kotlinx.coroutines.Job())
    }

    /** The bundle package (stubPackageName) whose "color_bundles" array names the preset colour bundles. */
    val bundlePackage: String get() = stubPackageName

    /** The bundle package's resources (ColorBundleLoader reads the bundles from them). */
    val remoteResources: android.content.res.Resources
        get() = context.packageManager.getResourcesForApplication(bundlePackage)

    /** The bundle package's string prefix + name, or null when it has none. */
    fun getResourceString(prefix: String, name: String): String? {
        // Looks up a string named prefix + name in the bundle package; for example, prefix "a_"
        // with name "b" looks up "a_b". Each access of remoteResources asks the package manager
        // again, and getResourcesForApplication throws NameNotFoundException when the bundle
        // package is not installed.
        val id = remoteResources.getIdentifier(prefix + name, "string", bundlePackage)
        // getIdentifier returns 0 when nothing matches. That case maps to null here instead of
        // letting getString throw Resources.NotFoundException.
        return if (id == 0) null else remoteResources.getString(id)
    }

    /** Replaces colorOptions with one option per colour bundle of the bundle package (ColorBundleLoader). */
    suspend fun loadColorBundles() = kotlinx.coroutines.coroutineScope { ColorBundleLoader(this@ColorOptionsLoader2).invoke(this) }

    /**
     * Returns a two-entry preview pair chosen by the ordinal of the scheme's style. Ordinal 1
     * repeats the scheme's main colour. Ordinal 5 pairs the raw seed with scheme.colors[2]. Every
     * other ordinal repeats scheme.colors[2]. Because the choice rests on ordinals, reordering the
     * style enum changes which branch a style takes. The colors paths need at least three entries
     * in scheme.colors.
     */
    fun getPreviewColors(scheme: ColorScheme, seed: Int): IntArray {
        val ordinal = scheme.style.ordinal
        return if (ordinal != 1) {
            val schemeColors = scheme.colors
            if (ordinal != 5) {
                intArrayOf(schemeColors[2], schemeColors[2])
            } else {
                intArrayOf(seed, schemeColors[2])
            }
        } else {
            intArrayOf(scheme.mainColor(), scheme.mainColor())
        }
    }

    /**
     * Merges wallpaper-derived options into colorOptions. Lock colours may be null, in which case
     * only the home wallpaper supplies seeds. A boolean resource read through context.resources
     * decides two things. It sets whether the first wallpaper option starts selected. It also sets
     * the merge mode: when true, existing options stay in place and only a few wallpaper entries
     * are added; when false, the new wallpaper options go first and replace any earlier
     * WallpaperColorOption entries.
     */
    fun addWallpaperOptions(
        mHomeWallpaperColors: WallpaperColorWrap?,
        mLockWallpaperColors: WallpaperColorWrap?
    ) {
        // The provider's context is cast to Context. Its packageName selects the behaviour of
        // several branches below.
        val context = this.context as Context
        // The package check and the null check both end the method silently and leave colorOptions
        // unchanged. One host package therefore never receives wallpaper options.
        if (!context.packageName.equals("com.welrovan.os14.launcher") && mHomeWallpaperColors != null) {
            // Collects every wallpaper option built in this call. Nothing is written to
            // colorOptions until the merge at the end.
            val wallpaperColorOptions = ArrayList<ColorOption>()
            // Seed budget. With only the home wallpaper, up to four seeds come from it. With both
            // wallpapers, the primary source gets two and the second gets what remains of four.
            var count = if (mLockWallpaperColors == null) 4 else 2
            if (mLockWallpaperColors != null) {
                // The injector from ListUtils is cast to BaseInjector to create the selector. The
                // cast throws ClassCastException if a different injector type is installed.
                val componentProvider = ListUtils.getInjector() as BaseInjector
                val recsSelector: WallpaperSelector = componentProvider.createSelector(context)
                // The more recently set wallpaper (lock = 2, home = 1) provides the first colors
                val homeSecondary: Boolean = recsSelector.scoreOf(2) > recsSelector.scoreOf(1)

                // The primary source is the only one that can carry a selected first option, and
                // only when the boolean resource is false. Its which tag names the wallpaper
                // actually used, so later code can tell the two sources apart by tag even when the
                // order was swapped.
                addWallpaperColors(
                    colors = if (homeSecondary) mLockWallpaperColors else mHomeWallpaperColors,
                    count = count,
                    which = if (homeSecondary) "lock_wallpaper" else "home_wallpaper",
                    selected = !context.resources.getBoolean(2131034145),
                    options = wallpaperColorOptions
                )
                // For the second source, the budget is 4 minus the seeds already used, which is
                // the wallpaper options added so far divided by the number of entries in styles
                // that each seed produces.
                count = 4 - wallpaperColorOptions.size / styles.size
                // Worked example: if the primary source produced two seeds, 8 options exist and 8
                // / 4 = 2, so the budget here is 2. If it produced one seed, 4 / 4 = 1, so the
                // budget is 3 and the second source makes up the shortfall. Options from this
                // source are never selected.
                addWallpaperColors(
                    colors = if (homeSecondary) mHomeWallpaperColors else mLockWallpaperColors,
                    count = count,
                    which = if (homeSecondary) "home_wallpaper" else "lock_wallpaper",
                    selected = false,
                    options = wallpaperColorOptions
                )
            } else {
                // Single-source case: the home wallpaper alone may supply up to four seeds, which
                // is up to sixteen options with four styles.
                addWallpaperColors(
                    colors = mHomeWallpaperColors,
                    count = count,
                    which = "home_wallpaper",
                    selected = !context.resources.getBoolean(2131034145),
                    options = wallpaperColorOptions
                )
            }
            // Reads the same boolean resource a second time. When it is true, wallpaper entries
            // join the existing list instead of leading it. None of them is selected, because the
            // selected flags above were its negation.
            if (context.resources.getBoolean(2131034145)) {
                val newColorOptions = ArrayList<ColorOption>()
                // For this host package, wallpaper options become ColorCustomOption entries
                // inserted near the front. Every other package appends at most one
                // WallpaperColorOption to the end.
                if (context.packageName.equals("com.newdroid.launcher")) {
                    val disColorOption = ArrayList<ColorCustomOption>()
                    val wallLight = wallpaperColorOptions.size
                    // Takes at most six wallpaper options. addColorOptions appends the four styles
                    // of each seed in turn, so the first six are the four styles of the first seed
                    // plus the first two styles of the second. For example, 16 options give 6, and
                    // 3 options give 3.
                    val count = if (wallLight > 6) 6 else wallLight
                    for (i in 0 until count) {
                        val linearColorOption = wallpaperColorOptions.get(i) as ColorOption
                        val linearColorCustomTopTemp0List = ArrayList<ColorCustomOption.ColorCustomInfo>()
                        val linearColorCustomTopTemp3List = ArrayList<ColorCustomOption.ColorCustomInfo>()
                        // Reads entry 6 of the light scheme that addColorOptions stored on each
                        // option. That assignment must have happened before this code runs.
                        val colorSourceA_2 = linearColorOption.mLightColorScheme.colors[6]
                        // Picks black or white by comparing their contrast against colorSourceA_2.
                        // Because the comparison is strict, equal contrast gives black.
                        val colorSourceA_2_disColor: Int =
                            if (ColorUtils.calculateContrast(colorSourceA_2, Color.WHITE) > ColorUtils.calculateContrast(
                                    colorSourceA_2,
                                    Color.BLACK
                                )
                            ) {
                                Color.WHITE
                            } else {
                                Color.BLACK
                            }
                        // The first list receives two color_normal entries, both holding the
                        // sampled colour.
                        linearColorCustomTopTemp0List.add(
                            ColorCustomOption.ColorCustomInfo(
                                "color_normal",
                                intArrayOf(colorSourceA_2)
                            )
                        )
                        linearColorCustomTopTemp0List.add(
                            ColorCustomOption.ColorCustomInfo(
                                "color_normal",
                                intArrayOf(colorSourceA_2)
                            )
                        )
                        // The second list holds a single entry with whichever of black or white
                        // was chosen above for that colour.
                        linearColorCustomTopTemp3List.add(
                            ColorCustomOption.ColorCustomInfo(
                                "color_normal",
                                intArrayOf(colorSourceA_2_disColor)
                            )
                        )
                        // Every converted option is named "Sunshine", so the name cannot identify
                        // individual wallpaper entries.
                        disColorOption.add(
                            ColorCustomOption(
                                linearColorCustomTopTemp0List,
                                linearColorCustomTopTemp3List,
                                "Sunshine"
                            )
                        )
                    }
                    // colorOptions!! throws NullPointerException if no load method has assigned
                    // the list yet. This path therefore needs loadColorOptions,
                    // loadPresetColorOptions or loadColorBundles to run first.
                    newColorOptions.addAll(colorOptions!!)
                    // addAll(1, …) inserts the converted entries after the first existing option,
                    // so the head of the preset list keeps position 0. If the existing list is
                    // empty, index 1 is out of range and addAll throws IndexOutOfBoundsException.
                    newColorOptions.addAll(1, disColorOption)
                } else {
                    // Same null requirement on colorOptions as the branch above.
                    newColorOptions.addAll(colorOptions!!)
                    // min(1, size) keeps at most the first wallpaper option, which is the first
                    // style of the primary seed. For example, 8 options give subList(0, 1), and 0
                    // options give subList(0, 0), which adds nothing.
                    newColorOptions.addAll(wallpaperColorOptions.subList(0, min(1, wallpaperColorOptions.size)))
                }
                // Assigns a new list object, so holders of the previous list do not see it change.
                colorOptions = newColorOptions
            } else {
                // Drops WallpaperColorOption entries left by an earlier call, so repeated calls do
                // not stack wallpaper options. Unlike the other branch, orEmpty tolerates
                // colorOptions still being null.
                val newColorOptions = colorOptions?.filter { it !is WallpaperColorOption }.orEmpty()
                wallpaperColorOptions.addAll(newColorOptions)
                // Resulting order: the new wallpaper options in seed-then-style order, followed by
                // the surviving presets in their previous order.
                colorOptions = wallpaperColorOptions
            }
        }
    }

    /**
     * Appends to options the options for up to count seeds taken from one wallpaper's colours. The
     * first seed gets index 0 and the caller's selected flag; later seeds get indexes 1, 2 and so
     * on and are never selected. On the usual path, seeds come from ColorCurves.extractColors. The
     * alternative path rebuilds a seed list by scoring the population of the matching static
     * wrapper.
     */
    fun addWallpaperColors(
        colors: WallpaperColorWrap,
        count: Int,
        which: String,
        selected: Boolean,
        options: ArrayList<ColorOption>
    ) {
        // ColorCurves extraction is used unless all three of these hold: g.j0() is true, this
        // wrapper's allColors is empty, and a is non-null. Only then does the scoring path below
        // run.
        val wColors: List<Int> = if (!com.bumptech.glide.g.j0() ||
            colors.allColors.isNotEmpty() ||
            colors.a == null
        ) {
            ColorCurves.extractColors(colors)
        } else {
            // a was checked for non-null in the condition just above.
            val wColor = colors.a!!
            // Takes the population map from whichever static wrapper, f or g_2, has a first main
            // colour equal to this colour's primary colour; f is checked first. If neither
            // matches, the map is empty, which leads to the simple path. mainColors[0] throws if a
            // matching wrapper has no main colours.
            val wTonal: Map<Int, Int> = when {
                WallpaperColorWrap.f != null && wColor.primaryColor == WallpaperColorWrap.f!!.mainColors[0] -> WallpaperColorWrap.f!!.allColors
                WallpaperColorWrap.g_2 != null && wColor.primaryColor == WallpaperColorWrap.g_2!!.mainColors[0] -> WallpaperColorWrap.g_2!!.allColors
                else -> HashMap()
            }
            // Uses the same conditions as the map above, so the main colours come from the same
            // wrapper, or an empty list when neither matches.
            val wMainColors: List<Color> = when {
                WallpaperColorWrap.f != null && wColor.primaryColor == WallpaperColorWrap.f!!.mainColors[0] -> WallpaperColorWrap.f!!.mainColors
                WallpaperColorWrap.g_2 != null && wColor.primaryColor == WallpaperColorWrap.g_2!!.mainColors[0] -> WallpaperColorWrap.g_2!!.mainColors
                else -> ArrayList()
            }
            // Sums every population value; reduce would throw on an empty collection, hence the
            // explicit 0.0. The sum is taken in Int and converted afterwards. Example: populations
            // 30 and 10 give 40.0.
            val totalWeight = if (wTonal.values.isEmpty()) {
                0.0
            } else {
                wTonal.values.reduce { acc, value -> acc + value }.toDouble()
            }
            // A zero total means there is no usable population, so only the main colours are
            // considered.
            val simple = totalWeight == 0.0
            if (simple) {
                // Removes duplicate ARGB values while keeping first-seen order, then drops colours
                // whose HCT chroma is below 5. If none remain, the fixed fallback seed literal is
                // used, so this path never returns an empty list.
                val distinctColors = wMainColors.map { it.toArgb() }.toSet().toList()
                val chromaticColors = distinctColors.filter { Hct.fromInt(it).chroma >= 5.0f }.toList()
                if (chromaticColors.isEmpty()) listOf(-14979341) else chromaticColors
            } else {
                // Turns each population into a share of the total. For example, 30 and 10 of 40
                // give 0.75 and 0.25, so the shares sum to 1.
                val weights = LinkedHashMap<Int, Double>()
                for ((key, value) in wTonal) {
                    weights[key] = value / totalWeight
                }
                // Converts each colour to HCT once. The same objects are reused below for
                // filtering, scoring and hue distances.
                val hcts = LinkedHashMap<Int, Hct>()
                for (key in wTonal.keys) {
                    hcts[key] = Hct.fromInt(key)
                }
                // The population returned here is read below by integer hue at indexes 0 to 359.
                val huePopulation = ColorCurves.getColorsHct(hcts, weights, true)
                // Share of the population within 15 degrees of each color's hue
                val hueProportions = LinkedHashMap<Int, Double>()
                for (key in wTonal.keys) {
                    val hue = com.bumptech.glide.d_2.E(hcts[key]!!.hue.toFloat())
                    var proportion = 0.0
                    // Sums 31 bins: the hue itself and 15 on each side. Values outside 0 to 359
                    // wrap around. For hue 5, i = -10 maps to -10 % 360 + 360 = 350. For hue 355,
                    // i = 370 maps to 370 % 360 = 10.
                    for (i in hue - 15..hue + 15) {
                        val wrapped = if (i < 0) i % 360 + 360 else if (i >= 360) i % 360 else i
                        proportion += huePopulation[wrapped].toDouble()
                    }
                    hueProportions[key] = proportion
                }
                val filtered = LinkedHashMap<Int, Hct>()
                for ((key, hct) in hcts) {
                    val proportion = hueProportions[key]!!
                    // A colour survives only with chroma of at least 5 and more than 1% of the
                    // population in its hue window. For example, a share of 0.008 is dropped even
                    // when chroma is high.
                    if (hct.chroma >= 5.0f && (simple || proportion > 0.01)) {
                        filtered[key] = hct
                    }
                }
                val scores = LinkedHashMap<Int, Double>()
                for ((key, hct) in filtered) {
                    // Score is the share times 70, plus a chroma term centred on 48. Chroma above
                    // 48 adds 0.3 per unit; below 48 it subtracts 0.1 per unit. Chroma 60 with
                    // share 0.2 scores 12 × 0.3 + 14 = 17.6. Chroma 30 with share 0.5 scores −18 ×
                    // 0.1 + 35 = 33.2, so a widespread duller hue can outrank a rare vivid one.
                    val proportionScore = hueProportions[key]!! * 70.0
                    val chromaDiff = hct.chroma - 48.0f
                    val chromaWeight = if (hct.chroma < 48.0f) 0.1 else 0.3
                    scores[key] = chromaDiff * chromaWeight + proportionScore
                }
                // SortOrderComparator(0) sets the order. The selection below walks entries in that
                // order, so earlier entries win hue conflicts. A single entry is left unsorted.
                val sorted = scores.entries.toMutableList()
                if (sorted.size > 1) {
                    sorted.sortWith(SortOrderComparator(0))
                }
                // Pick up to 4 colors with distinct hues, relaxing the hue distance from 90 down to 15
                val chosen = ArrayList<Int>()
                // Each pass starts from an empty selection and rescans every candidate. Passes end
                // once four colours are chosen or after the pass at 15, so at most 76 passes run
                // (90 down to 15).
                var maxHueDiff = 90
                while (true) {
                    chosen.clear()
                    var full = false
                    for (entry in sorted) {
                        val key = entry.key
                        // A candidate is skipped when its circular hue distance to any chosen
                        // colour is below maxHueDiff. 180 − ||h1 − h2| − 180| measures the shorter
                        // way round the hue circle: hues 350 and 10 give 180 − |340 − 180| = 20.
                        val duplicate = chosen.firstOrNull { existing ->
                            180.0f - abs(abs(hcts[key]!!.hue - hcts[existing]!!.hue) - 180.0f) < maxHueDiff
                        }
                        if (duplicate != null) {
                            continue
                        }
                        chosen.add(key)
                        // Four picks end the scan early. With fewer than four distinct candidates,
                        // every pass scans to the end and the loop stops only after the pass at
                        // 15.
                        if (chosen.size >= 4) {
                            full = true
                            break
                        }
                    }
                    // If the pass at 15 still finds fewer than four colours, that smaller
                    // selection is kept as the result.
                    if (full || maxHueDiff == 15) {
                        break
                    }
                    maxHueDiff--
                }
                // An empty selection, where every colour was filtered out, falls back to the same
                // seed literal as the simple path. This branch therefore always yields at least
                // one seed.
                if (chosen.isEmpty()) {
                    chosen.add(-14979341)
                }
                // Becomes the value of the else branch, and so of wColors.
                chosen
            }
        }
        // first() throws NoSuchElementException on an empty list. The scoring branch always
        // supplies a colour, while the extraction path relies on ColorCurves.extractColors
        // returning at least one.
        addColorOptions(
            wColors.first(),
            0,
            selected,
            which,
            options
        )
        // drop(1).take(count - 1) caps the total at count seeds. With 5 colours and count 2, only
        // the second colour follows the first. index + 1 continues numbering after the first
        // seed's 0. A count below 1 hands take a negative number, which throws
        // IllegalArgumentException.
        wColors.drop(1).take(count - 1).forEachIndexed { index, color ->
            addColorOptions(
                color,
                index + 1,
                false,
                which,
                options
            )
        }
    }

    /**
     * Appends one WallpaperColorOption per entry of styles, in order, for a single seed. Each
     * option holds light and dark ColorScheme objects built from the seed and style, a four-colour
     * preview, the overlay map, the selected flag, the source tag, and count + 1 as its index. So
     * index 0 from addWallpaperColors becomes 1. With four styles, options grows by exactly four
     * per call.
     */
    fun addColorOptions(
        seed: Int,
        count: Int,
        selected: Boolean,
        which: String,
        options: ArrayList<ColorOption>
    ) {
        styles.forEach { style ->
            val wallpaperColorOptionMap = HashMap<String, String>()
            // Both schemes are built for every style and stored on the option below.
            // addWallpaperOptions later reads colors[6] of the light one.
            val lightScheme = ColorScheme(seed, false, style)
            val darkScheme = ColorScheme(seed, true, style)
            // Passes tones[6] of the light scheme through one of two state-list conversions,
            // chosen by g.j0(). FileUtils.argb then reads one colour back, which becomes the third
            // preview colour.
            val lightStateList = if (com.bumptech.glide.g.j0()) {
                ApiHelper.toBaseLightness(ColorStateList.valueOf(lightScheme.tones[6]))
            } else {
                FileUtils.lStarStateList(ColorStateList.valueOf(lightScheme.tones[6]))
            }
            val disColor = FileUtils.argb(lightStateList)
            // Preview order is light colors[5] twice, then the converted tone, then light
            // colors[6]. setAlphaComponent with 255 makes each scheme colour fully opaque whatever
            // its original alpha.
            val previewColors = intArrayOf(
                ColorUtils.setAlphaComponent(lightScheme.colors[5], 255),
                ColorUtils.setAlphaComponent(lightScheme.colors[5], 255),
                disColor,
                ColorUtils.setAlphaComponent(lightScheme.colors[6], 255)
            )
            if (com.bumptech.glide.g.j0()) {
                FileUtils.argb(ApiHelper.toBaseLightness(ColorStateList.valueOf(darkScheme.tones[6])))
            } else {
                FileUtils.argb(FileUtils.lStarStateList(ColorStateList.valueOf(darkScheme.tones[6])))
            }
            ColorUtils.setAlphaComponent(darkScheme.colors[2], 255)
            ColorUtils.setAlphaComponent(darkScheme.colors[2], 255)
            ColorUtils.setAlphaComponent(darkScheme.colors[6], 255)

            // Both overlay keys receive the same value: the seed as a hex string from
            // BitmapLoader.toHexColor, or an empty string when selected is true.
            wallpaperColorOptionMap["android.theme.customization.system_palette"] =
                if (selected) "" else BitmapLoader.toHexColor(seed)
            wallpaperColorOptionMap["android.theme.customization.accent_color"] =
                if (selected) "" else BitmapLoader.toHexColor(seed)
            val disColorOptions = ActionDispatcher(4)
            // The preview array is attached as the dispatcher's target before the option is built.
            disColorOptions.target = previewColors
            // The option's index is count + 1, so the seed at index 0 in addWallpaperColors is
            // stored as 1.
            val wallpaperColorOption: ColorOption = WallpaperColorOption(
                wallpaperColorOptionMap,
                selected,
                which,
                style,
                count + 1,
                disColorOptions
            )
            // Assigned after construction. Code that reads mLightColorScheme, such as the
            // conversion in addWallpaperOptions, depends on these assignments having run.
            wallpaperColorOption.mLightColorScheme = lightScheme
            wallpaperColorOption.mDarkColorScheme = darkScheme
            // Mutates the caller's list in place. Appends follow seed order first, then style
            // order.
            options.add(wallpaperColorOption)
        }
    }

    /**
     * Replaces colorOptions with a fixed list of ColorCustomOption presets chosen by the host
     * package name, with a generic set for every other package. Each branch adds entries to list
     * and ends by assigning option, which is appended last. The final entry of every set is
     * therefore that option. Each option pairs a first list of ColorCustomInfo entries (type
     * string, ARGB colours, and gradient positions where present) with a second list and a name.
     */
    fun loadColorOptions() {
        val list = ArrayList<ColorOption>()
        val context = this.context as Context
        // Declared without a value. Kotlin's definite-assignment check forces every branch to
        // assign it exactly once, so any new branch must set it too.
        val option: ColorCustomOption
        // Layout for the first specific host package: a "Sunshine" head of color_source entries,
        // then two options for each colour set, then fixed gradient and solid presets.
        if (context.packageName == "com.super13.launcher") {
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1)),
                ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "Sunshine"))
            // Four three-colour sets. Each set uses three of the same four colours in a different
            // order.
            val colorSets = listOf(
                listOf(-18131, -12428033, -237516),
                listOf(-12428033, -18131, -16728999),
                listOf(-237516, -16728999, -18131),
                listOf(-16728999, -237516, -12428033)
            )
            val accentColor = context.resources.getColor(2131099756)
            val accentStyle = ColorStyle.TONAL_SPOT
            val accentHct = Hct.fromInt(accentColor)
            val accentSeedHct = Hct.fromInt(
                if (accentColor == 0 || accentStyle != ColorStyle.CONTENT && accentHct.chroma < 5.0f) -14979341 else accentColor
            )
            val accentPalettes = accentStyle.coreSpec
            accentPalettes.accent1.shades(accentSeedHct)
            accentPalettes.accent2.shades(accentSeedHct)
            accentPalettes.accent3.shades(accentSeedHct)
            accentPalettes.neutral1.shades(accentSeedHct)
            accentPalettes.neutral2.shades(accentSeedHct)
            // For each set, appends a WhiteBg option listing its colours as color_normal entries,
            // followed by a BlackBg option whose entries are two-stop gradients. setNumber is
            // 1-based, so the names run ColorSet1_WhiteBg, ColorSet1_BlackBg, through to
            // ColorSet4_BlackBg.
            colorSets.forEachIndexed { index, colorSet ->
                val setNumber = index + 1
                val linearColorCustomTopTemp0List = ArrayList<ColorCustomOption.ColorCustomInfo>()
                for (color in colorSet) {
                    linearColorCustomTopTemp0List.add(
                        ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(color))
                    )
                }
                val linearColorCustomTopTemp1List = ArrayList<ColorCustomOption.ColorCustomInfo>()
                linearColorCustomTopTemp1List.add(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)))
                list.add(
                    ColorCustomOption(
                        linearColorCustomTopTemp0List,
                        linearColorCustomTopTemp1List,
                        "ColorSet" + setNumber + "_WhiteBg"
                    )
                )
                val gradientList = ArrayList<ColorCustomOption.ColorCustomInfo>()
                for (color in colorSet) {
                    val colorStyle = ColorStyle.TONAL_SPOT
                    val colorHct = Hct.fromInt(color)
                    // The seed is the colour itself unless it is 0 or has chroma below 5. Since
                    // colorStyle is TONAL_SPOT rather than CONTENT, only those two tests matter
                    // here. A failing colour uses the fixed fallback seed literal.
                    val seed = if (color == 0 || colorStyle != ColorStyle.CONTENT && colorHct.chroma < 5.0f) -14979341 else color
                    val seedHct = Hct.fromInt(seed)
                    val colorPalettes = colorStyle.coreSpec
                    // Takes the accent1 shades of the TONAL_SPOT core spec for the seed. Entry 2,
                    // made opaque, ends the gradient, so each gradient runs from the raw set
                    // colour to a tone of its own palette.
                    val accentShades = colorPalettes.accent1.shades(seedHct)
                    colorPalettes.accent2.shades(seedHct)
                    colorPalettes.accent3.shades(seedHct)
                    colorPalettes.neutral1.shades(seedHct)
                    colorPalettes.neutral2.shades(seedHct)
                    // The two colours pair with positions 0 and 1, placing them at the two ends of
                    // the gradient.
                    val gradientColors = intArrayOf(color, ColorUtils.setAlphaComponent(accentShades[2], 255))
                    gradientList.add(
                        ColorCustomOption.ColorCustomInfo(
                            "line_gradient",
                            gradientColors,
                            positions = floatArrayOf(0.0f, 1.0f)
                        )
                    )
                }
                // Every BlackBg option uses the same fixed two-stop gradient as its second list.
                val blackBgList = ArrayList<ColorCustomOption.ColorCustomInfo>()
                blackBgList.add(
                    ColorCustomOption.ColorCustomInfo(
                        "line_gradient",
                        intArrayOf(-15527149, -16777216),
                        positions = floatArrayOf(0.0f, 1.0f)
                    )
                )
                list.add(ColorCustomOption(gradientList, blackBgList, "ColorSet" + setNumber + "_BlackBg"))
            }
            // Fixed presets follow: first gradient-based ones, then solid three-colour ones, then
            // solid two-colour ones. Their names restart at ColorSet1 and reuse names already
            // taken, so list position, not name, distinguishes these entries.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-4338945, -13443448), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-8902385, -33495), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-55623))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet1"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-14299439, -461900), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-11138131, -4909154), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-65515))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet2"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-1874924, -278696), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-10619393, -16742165), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3408055))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet3"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-8959690, -3630204), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-4857094, -15752271), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-27709))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet4"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-13090735, -12417808), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-485858, -442044), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-407729))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet5"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-16633785, -14573892), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-39208, -6598508), positions = floatArrayOf(0.0f, 1.0f)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16455838))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet6"))
            // Solid three-colour presets. Each first list holds three color_normal entries, and
            // each second list holds one colour.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13330213)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2411452)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2372812))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet1"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13330213)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2411368)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6759628))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet2"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4975419)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3820524)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15415884))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet3"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1946805)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11804009)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11823390))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet4"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16322822)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-391442)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1115642))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet5"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9854740)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1280919)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1971095))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet6"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9854740)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1283680)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6230935))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet7"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1637128)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-465148)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16451353))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet8"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-266638)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9241618)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1150213))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet9"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1790639)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11415068)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10268188))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet10"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16124797)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8189452)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-752887))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet11"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16664467)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9633352)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4690687))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet12"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9597196)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-749715)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2952083))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet13"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5539562)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15291527)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8841557))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet14"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5767927)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16144387)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-194137))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet15"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3361457)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11557684)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9023540))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet16"))
            // From here the first lists hold two colours instead of three.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16750964)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9321233))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet16"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4055805)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-18553))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "ColorSet17"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14627121)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1241872))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet18"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(268394801)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16664484))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "ColorSet19"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2889986)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14326805))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14800581))), "ColorSet20"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10123164)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-133379))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2236963))), "ColorSet21"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3689831)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-12045049))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-659481))), "ColorSet22"))
            // Assigned rather than added. The list.add after the branches appends it, making it
            // this set's last entry.
            option = ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-537911)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10724260))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13))), "ColorSet23")
        } else if (context.packageName.equals("com.newdroid.launcher")) {
            // Second specific host package: a color_source "Sunshine" head, six gradient options,
            // then solid presets. For this package, addWallpaperOptions inserts its converted
            // wallpaper entries directly after this head.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1)),
                ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), "Sunshine"))
            // In these gradient options, each list holds one two-stop gradient with positions 0
            // and 1.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-6620336, -10424321), positions = floatArrayOf(0.0f, 1.0f))
            ), arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-8676871, -3647755), positions = floatArrayOf(0.0f, 1.0f))
            ), "Harvest"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-11469843, -10322954), positions = floatArrayOf(0.0f, 1.0f))
            ), arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-18062, -47289), positions = floatArrayOf(0.0f, 1.0f))
            ), "Sunset"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-24839, -3124997), positions = floatArrayOf(0.0f, 1.0f))
            ), arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-658090, -6686682), positions = floatArrayOf(0.0f, 1.0f))
            ), "LimePop"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-10070039, -16713729), positions = floatArrayOf(0.0f, 1.0f))
            ), arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-16463361, -549633), positions = floatArrayOf(0.0f, 1.0f))
            ), "AquaDream"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-4589176, -6304), positions = floatArrayOf(0.0f, 1.0f))
            ), arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-2587654, -387922), positions = floatArrayOf(0.0f, 1.0f))
            ), "BerryBlush"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-6620336, -10424321), positions = floatArrayOf(0.0f, 1.0f))
            ), arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-37520, -131807), positions = floatArrayOf(0.0f, 1.0f))
            ), "CitrusZest"))
            // These solid options repeat one colour twice in the first list and use a single
            // colour in the second.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1558215)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1558215))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "Harvest"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-950217)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-950217))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "Verdant"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-404167)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-404167))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "Desert"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8995524)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8995524))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "Lavender"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15998247)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15998247))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "Turquoise"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14715140)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14715140))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "Incandescence"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7066388)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7066388))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "Mystic"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))), "Spark"))
            // From here the two first-list colours differ, and the second list uses a colour other
            // than the one repeated above.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-421887)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14473942))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7368817))), "Flare"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16499126)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-170496))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-198930))), "Tranquility"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-76698)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15921))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-199951))), "Vitality"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8355712))), "Ocean"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9756674)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6018))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8990210))), "Dusk"))
            // Appended last by the shared list.add after the branches.
            option = ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14977195)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15529))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8251))), "Dusk")
        } else if (context.packageName.equals("com.welrovan.os14.launcher")) {
            // Presets for the host package that addWallpaperOptions skips entirely, so this list
            // is never merged with wallpaper options. Solid pairs are interleaved with special
            // entries: Custom second, Random fourth and Native sixth in list order.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2950406)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-117648))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289))), ""))
            // The Custom entry pairs a color_custom entry with a color_normal one and uses a
            // gradient as its second list.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_custom", intArrayOf(-1)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))
            ), arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-13553359, -15395563), positions = floatArrayOf(0.0f, 1.0f))
            ), "Custom"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-876611)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11913148))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289))), ""))
            // The Random entry holds a single color_random entry.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_random", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289))), "Random"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13347395))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289))), ""))
            // The Native entry holds a single color_source entry.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289))), "Native"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1390980)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16697786))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-238500)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3801088))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15400980)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15895689))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14606047))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-39487)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3538593))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1291696)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14182456))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-12763845))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7772418)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14155552))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10495234)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16605228))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-12405805))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14934753))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10354782)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16597177))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-141213)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5144064))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16777216))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4063816)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-12496574))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14539995))), ""))
            // Appended last by the shared list.add after the branches.
            option = ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-83605)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11058122))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15461097))), "")
        } else if (context.packageName.equals("com.welrovan.os.launcher")) {
            // Same layout as the previous branch, with Custom, Random and Native at positions 2, 4
            // and 6, but different colours. This package is not excluded from wallpaper merging.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16228693)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5059104))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_custom", intArrayOf(-1)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))
            ), arrayListOf(
                ColorCustomOption.ColorCustomInfo("line_gradient", intArrayOf(-13553359, -15395563), positions = floatArrayOf(0.0f, 1.0f))
            ), "Custom"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10155744)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-125618))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_random", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289))), "Random"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7485521)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15061208))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_source", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14211289))), "Native"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16513621)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7826435))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16515446))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-489982)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-341097))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16750686)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16737050))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-394246))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3419471)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7752111))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1813682)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-267776))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8207772))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-39854)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16692907))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1390980)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16697786))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-749873)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13290031))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15735108))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-21813)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11147621))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7183913))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1565132)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-231907))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16769284))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2267853)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3497882))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-989226))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3459501)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-793645))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6895419))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1756088)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13946272))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-725791))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13652387)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1197868))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5936141)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1329462))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-632934))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-479268)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4608772))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9186109))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2244683)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3971238))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11835557))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10812)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1724749))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6457971))), ""))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-214905)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15568256))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7781591))), ""))
            // Appended last by the shared list.add after the branches.
            option = ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14967630)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15836810))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5714204))), "")
        } else {
            // Generic set for every other package: solid two-colour pairs only, with names drawn
            // from a fixed vocabulary that repeats. Every colour triple here also appears in the
            // previous branch, in a different order, without its Custom, Random and Native
            // entries.
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16228693)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5059104))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286))), "Sunshine"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-489982)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-341097))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286))), "Harvest"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10155744)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-125618))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286))), "Verdant"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16750686)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16737050))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-394246))), "Desert"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7485521)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15061208))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286))), "Lavender"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3419471)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7752111))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16119286))), "Turquoise"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16513621)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7826435))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16515446))), "Incandescence"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1813682)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-267776))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-8207772))), "Mystic"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-39854)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16692907))), "Spark"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1390980)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16697786))), "Flare"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-749873)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13290031))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15735108))), "Tranquility"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-21813)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11147621))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7183913))), "Vitality"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1565132)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-231907))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-16769284))), "Ocean"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2267853)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3497882))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-989226))), "Dusk"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3459501)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-793645))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6895419))), "Dusk"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1756088)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13946272))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-725791))), "Sunshine"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-13652387)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1197868))), "Harvest"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5936141)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1329462))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-632934))), "Verdant"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-479268)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-4608772))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-9186109))), "Desert"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-2244683)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-3971238))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-11835557))), "Lavender"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-10812)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-1724749))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-6457971))), "Lavender"))
            list.add(ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-214905)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15568256))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-7781591))), "Lavender"))
            // Appended last by the shared list.add after the branches.
            option = ColorCustomOption(arrayListOf(
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-14967630)),
                ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-15836810))
            ), arrayListOf(ColorCustomOption.ColorCustomInfo("color_normal", intArrayOf(-5714204))), "Lavender")
        }
        // Runs for every branch, so each set ends with its own final option and the list is never
        // empty.
        list.add(option)
        // Replaces any previous list, including wallpaper options merged earlier, so
        // addWallpaperOptions must run again afterwards to bring them back.
        colorOptions = list
    }

    /**
     * Replaces colorOptions with preset families. Each family is a head ColorCustomOption whose
     * colorOptionsChilds hold the variations expanded by buildTonalOption or buildShadeOption.
     * Tags group the families as Color1 to Color4. Several Color1 families also get an
     * iconpack_name that is copied onto each child. The families appear in the order of the add
     * calls.
     */
    fun loadPresetColorOptions() {
        colorOptions = buildList {
            // Tonal family: six source colours against seven targets. For each source, only
            // targets with contrast above 1.2 become candidates.
            add(
                buildTonalOption(
                    arrayListOf(
                        -1,
                        -16494764,
                        -7478035,
                        -10452348,
                        -14928840,
                        -6247730
                    ),
                    arrayListOf(
                        -10111035,
                        -7478035,
                        -13286062,
                        -6247730,
                        -6753542,
                        -6378546,
                        -1938023
                    ),
                    false
                ).apply {
                    tag = "Color1"
                }
            )
            add(
                buildTonalOption(
                    arrayListOf(
                        -329228,
                        -14454021,
                        -14876569
                    ),
                    arrayListOf(
                        -14454021,
                        -828330,
                        -137371,
                        -14876569,
                        -26162,
                        -343651
                    ),
                    false
                ).apply {
                    tag = "Color1"
                }
            )
            // Shade family: the size argument 4 goes to FileUtils.combinations, and black is
            // appended to every generated list.
            add(
                buildShadeOption(
                    arrayListOf(
                        16777215
                    ),
                    arrayListOf(
                        -5840748,
                        -104596,
                        -7755276,
                        -1067142,
                        -26162,
                        -343651
                    ),
                    4
                ).apply {
                    tag = "Color1"
                    iconpack_name = "interval_icon_pack_1"
                    // Copies the pack name to every child. When a head has no other options it is
                    // its own child, so this also sets the name on the head again.
                    colorOptionsChilds.forEach {
                        (it as ColorCustomOption).iconpack_name = "interval_icon_pack_1"
                    }
                }
            )
            add(
                buildTonalOption(
                    arrayListOf(
                        -1,
                        -1530234,
                        -2694183
                    ),
                    arrayListOf(
                        -3735294,
                        -11750247,
                        -13683118,
                        -2694183,
                        -13617325,
                        -1530234
                    ),
                    false
                ).apply {
                    tag = "Color1"
                    iconpack_name = "interval_icon_pack_2"
                    colorOptionsChilds.forEach {
                        (it as ColorCustomOption).iconpack_name = "interval_icon_pack_2"
                    }
                }
            )
            add(
                buildTonalOption(
                    arrayListOf(
                        -1,
                        -1530234,
                        -2694183
                    ),
                    arrayListOf(
                        -9528175,
                        -6127979,
                        -2052192,
                        -535177,
                        -2838388,
                        -8745819
                    ),
                    false
                ).apply {
                    tag = "Color1"
                    iconpack_name = "interval_icon_pack_3"
                    colorOptionsChilds.forEach {
                        (it as ColorCustomOption).iconpack_name = "interval_icon_pack_3"
                    }
                }
            )
            add(
                buildShadeOption(
                    arrayListOf(
                        16777215
                    ),
                    arrayListOf(
                        -3735294,
                        -11750247,
                        -13683118,
                        -2694183,
                        -13617325,
                        -1530234
                    ),
                    3
                ).apply {
                    tag = "Color1"
                    iconpack_name = "interval_icon_pack_4"
                    colorOptionsChilds.forEach {
                        (it as ColorCustomOption).iconpack_name = "interval_icon_pack_4"
                    }
                }
            )
            // Single-source tonal family whose children get a gradient background below.
            add(
                buildTonalOption(
                    arrayListOf(
                        -14737633
                    ),
                    arrayListOf(
                        -542465,
                        -73052,
                        -264890,
                        -16004601,
                        -39299,
                        -8716311,
                        -8061316
                    ),
                    false
                ).apply {
                    tag = "Color1"
                    iconpack_name = "interval_icon_pack_5"
                    this.colorOptionsChilds.forEach {
                        val child = it as ColorCustomOption
                        child.iconpack_name = "interval_icon_pack_5"
                        // Replaces the colours of each child's first backgroundColors entry with a
                        // two-stop gradient. Indexing [0] throws if a child has no background
                        // entries.
                        child.backgroundColors[0].colors = intArrayOf(
                            -14737633,
                            -12763843,
                        )
                        // Positions 0 and 1 match the two colours set just above.
                        child.backgroundColors[0].positions = floatArrayOf(0f, 1f)
                    }
                }
            )
            add(
                buildShadeOption(
                    arrayListOf(
                        16777215
                    ),
                    arrayListOf(
                        -1960940,
                        -12338940,
                        -15612001,
                        -14457109,
                        -9301040,
                        -18131,
                        -12428033,
                        -715350,
                        -171979
                    ),
                    4
                ).apply {
                    tag = "Color1"
                    iconpack_name = "interval_icon_pack_6"
                    colorOptionsChilds.forEach {
                        (it as ColorCustomOption).iconpack_name = "interval_icon_pack_6"
                    }
                }
            )
            add(
                buildTonalOption(
                    arrayListOf(
                        -1,
                        -1530234,
                        -2694183
                    ),
                    arrayListOf(
                        -3735294,
                        -11750247,
                        -13683118,
                        -2694183,
                        -13617325,
                        -1530234
                    ),
                    false
                ).apply {
                    tag = "Color2"
                }
            )
            // With alwaysUseTarget true, every generated list starts with the first target. That
            // target and the source itself are removed from the candidates. Example: source -3628
            // with targets [-18131, -12428033, -171979] leaves candidates [-12428033, -171979].
            add(
                buildTonalOption(
                    arrayListOf(
                        -3628,
                        -2695938,
                        -205870
                    ),
                    arrayListOf(
                        -18131,
                        -12428033,
                        -171979
                    ),
                    true
                ).apply {
                    tag = "Color3"
                }
            )
            // Here the sources overlap the targets. For source -12428033, the candidates lose -1
            // (the first target) and -12428033 itself, leaving [-18131, -171979].
            add(
                buildTonalOption(
                    arrayListOf(
                        -18131,
                        -12428033,
                        -171979
                    ),
                    arrayListOf(
                        -1,
                        -18131,
                        -12428033,
                        -171979
                    ),
                    true
                ).apply {
                    tag = "Color3"
                }
            )
            // Nine sources against ten targets, so this family can expand to many children.
            add(
                buildTonalOption(
                    arrayListOf(
                        -1960940,
                        -12338940,
                        -15612001,
                        -14457109,
                        -9301040,
                        -18131,
                        -12428033,
                        -715350,
                        -171979
                    ),
                    arrayListOf(
                        -1,
                        -1960940,
                        -12338940,
                        -15612001,
                        -14457109,
                        -9301040,
                        -18131,
                        -12428033,
                        -715350,
                        -171979
                    ),
                    true
                ).apply {
                    tag = "Color3"
                }
            )
            add(
                buildTonalOption(
                    arrayListOf(
                        -1,
                        -15131136
                    ),
                    arrayListOf(
                        -1125120,
                        -8300,
                        -3692716,
                        -8300,
                        -2680287
                    ),
                    false
                ).apply {
                    tag = "Color4"
                }
            )
        }
    }

    companion object {
        /**
         * Counts every constant of ColorStyle. This does not depend on the four-entry styles array
         * used for wallpaper options.
         */
        @JvmField
        val STYLE_COUNT = ColorStyle.values().size

        /**
         * Expands each source colour into options. FileUtils.combinations, called with 3 and size,
         * fills a list of colour lists from targetColors, and black is appended to each list.
         * Every list of at least three colours becomes a ColorCustomOption whose first list holds
         * the combination and whose second list holds the source. All options return as one head,
         * the first built, with the others as its children. At least one qualifying list is
         * required; otherwise indexing [0] throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun buildShadeOption(colors: ArrayList<Int>, targetColors: ArrayList<Int>, size: Int): ColorCustomOption {
            val fromColors = colors
            val toColors = targetColors
            fromColors.toString()
            val results = ArrayList<Pair<Int, ArrayList<MutableList<Int>>>>(fromColors.size)

            for (fromColor in fromColors) {
                // Each source works from its own copy of the targets.
                val availableToColors = toColors.toMutableList()
                val combinations = arrayListOf<MutableList<Int>>()
                FileUtils.combinations(3, size, combinations, availableToColors, 0, arrayListOf<Int>())
                for (colorList in combinations) {
                    val defaultLastColor = Color.BLACK
                    // Appending black raises each list's length by one, so a two-colour
                    // combination passes the size check below as three.
                    colorList.add(defaultLastColor)
                    Integer.toHexString(fromColor)
                    colorList.map {
                        Integer.toHexString(it)
                    }.toString()
                }
                results.add(Pair(fromColor, combinations))
            }
            val linearColorOptions = arrayListOf<ColorCustomOption>()
            for (result in results) {
                for (combination in result.second) {
                    // Shorter lists are dropped without error.
                    if (combination.size >= 3) {
                        val linearColorCustomTopTemp1List = ArrayList<ColorCustomOption.ColorCustomInfo>()
                        val linearColorCustomTopTemp0List = ArrayList<ColorCustomOption.ColorCustomInfo>()
                        linearColorCustomTopTemp0List.add(
                            ColorCustomOption.ColorCustomInfo(
                                "color_normal",
                                intArrayOf(result.first)
                            )
                        )
                        for (value in combination) {
                            linearColorCustomTopTemp1List.add(
                                ColorCustomOption.ColorCustomInfo(
                                    "color_normal",
                                    intArrayOf(value)
                                )
                            )
                        }
                        // Every option is named "Sunshine". Note the argument order: the
                        // combination list first, the single source entry second.
                        linearColorOptions.add(
                            ColorCustomOption(
                                linearColorCustomTopTemp1List,
                                linearColorCustomTopTemp0List,
                                "Sunshine"
                            )
                        )
                    }
                }
            }
            // The first option carries all the others as its children
            linearColorOptions[0].colorOptionsChilds.addAll(linearColorOptions.subList(1, linearColorOptions.size))
            // With only one option, the head becomes its own only child, so colorOptionsChilds is
            // never empty afterwards. With several options, the head is not among its own
            // children.
            if (linearColorOptions[0].colorOptionsChilds.isEmpty()) {
                linearColorOptions[0].colorOptionsChilds.add(linearColorOptions[0])
            }
            return linearColorOptions[0]
        }

        /**
         * Works like buildShadeOption but chooses candidates per source, and appends no black.
         * With alwaysUseTarget, candidates are the targets minus the first target and minus the
         * source; combinations use size 2 and each list gets the first target prepended. Otherwise
         * candidates are the targets whose contrast with the source exceeds 1.2, and the size is
         * 3. The same head-and-children result and non-empty requirement apply.
         */
        @JvmStatic
        fun buildTonalOption(colors: ArrayList<Int>, targetColors: ArrayList<Int>, alwaysUseTarget: Boolean): ColorCustomOption {
            val fromColors = colors
            val toColors = targetColors
            fromColors.toString()
            val results = ArrayList<Pair<Int, ArrayList<MutableList<Int>>>>(fromColors.size)

            for (fromColor in fromColors) {
                var availableToColors = toColors.toMutableList()
                if (alwaysUseTarget) {
                    // On a MutableList<Int>, remove takes the element, not an index, so it deletes
                    // the first occurrence of that value. remove(fromColor) changes nothing when
                    // the source is not among the targets.
                    availableToColors.remove(availableToColors[0])
                    availableToColors.remove(fromColor)
                } else {
                    val contrastingColors = toColors.filter {
                        // calculateContrast returns the WCAG contrast ratio, from 1 to 21, and
                        // throws IllegalArgumentException when the background (here the source
                        // colour) is not fully opaque. The 1.2 threshold drops targets very close
                        // in luminance; a target equal to the source scores 1 and is dropped.
                        ColorUtils.calculateContrast(it, fromColor) > 1.2
                    }
                    availableToColors = contrastingColors.toMutableList()
                }
                // Size 2 for alwaysUseTarget, because the prepended first target brings each list
                // to three.
                val size = if (alwaysUseTarget) 2 else 3
                val combinations = arrayListOf<MutableList<Int>>()
                FileUtils.combinations(1, size, combinations, availableToColors, 0, arrayListOf<Int>())
                if (alwaysUseTarget) {
                    for (colorList in combinations) {
                        val defaultFirstColor = toColors[0]
                        // Prepended after the lists are built, so the first target leads every
                        // list: a combination [x, y] becomes [first, x, y].
                        colorList.add(0, defaultFirstColor)
                    }
                }
                for (colorList in combinations) {
                    Integer.toHexString(fromColor)
                    colorList.map {
                        Integer.toHexString(it)
                    }.toString()
                }
                results.add(Pair(fromColor, combinations))
            }
            val linearColorOptions = arrayListOf<ColorCustomOption>()
            for (result in results) {
                for (combination in result.second) {
                    // Lists from the alwaysUseTarget path reach exactly three after the prepend
                    // and pass this check.
                    if (combination.size >= 3) {
                        val linearColorCustomTopTemp1List = ArrayList<ColorCustomOption.ColorCustomInfo>()
                        val linearColorCustomTopTemp0List = ArrayList<ColorCustomOption.ColorCustomInfo>()
                        linearColorCustomTopTemp0List.add(
                            ColorCustomOption.ColorCustomInfo(
                                "color_normal",
                                intArrayOf(result.first)
                            )
                        )
                        for (value in combination) {
                            linearColorCustomTopTemp1List.add(
                                ColorCustomOption.ColorCustomInfo(
                                    "color_normal",
                                    intArrayOf(value)
                                )
                            )
                        }
                        linearColorOptions.add(
                            ColorCustomOption(
                                linearColorCustomTopTemp1List,
                                linearColorCustomTopTemp0List,
                                "Sunshine"
                            )
                        )
                    }
                }
            }
            // The first option carries all the others as its children
            linearColorOptions[0].colorOptionsChilds.addAll(linearColorOptions.subList(1, linearColorOptions.size))
            // Same single-option rule as buildShadeOption: the head then lists itself as its only
            // child.
            if (linearColorOptions[0].colorOptionsChilds.isEmpty()) {
                linearColorOptions[0].colorOptionsChilds.add(linearColorOptions[0])
            }
            return linearColorOptions[0]
        }
    }

    /**
     * Loads the options (ColorOptionsLoader: presets by package, bundles, wallpaper colours) in scope and hands them
     * to callback; reload also rebuilds the wallpaper options. Unless set here, the wallpaper colours are those read
     * last (WallpaperColorWrap.f for the home screen, g_2 for the lock screen).
     */
    fun fetch(callback: manager.ClockFaceCallback?, reload: Boolean) {
        // Passes the reload flag to ColorOptionsLoader as one shared mutable box rather than a
        // copied Boolean.
        val changed = kotlin.jvm.internal.Ref.BooleanRef()
        changed.element = reload
        // launch returns at once. Loading and the callback happen later in scope, on the main
        // thread, and do not happen if the scope is cancelled first.
        scope.launch {
            // Instance fields take priority over the static wrappers. When a field is null, its
            // static wrapper is used, and that wrapper may itself be null.
            ColorOptionsLoader(this@ColorOptionsLoader2, callback, changed, homeWallpaperColors ?: WallpaperColorWrap.f,
                    lockWallpaperColors ?: WallpaperColorWrap.g_2).load()
        }
    }
}
