package com.android.customization.model.color

import android.text.TextUtils
import palette.ColorScheme
import org.json.JSONObject

/**
 * One choice of the colour section: the overlay values it sets (category key to value), where it
 * comes from (getSource), its place among the options of its kind and its palette style. Applying
 * writes these into the launcher's "color_cfg" (color.TaskRunnable kind 0).
 */
abstract class ColorOption(
    @JvmField val packages: Map<String, String?>,
    title: String?,
    private val index: Int
) : options.ClockFaceItem {
    /** Its name (wallpaper options have none). */
    override val title: String = title ?: ""

    /** Its tile in the colour section's lists (clockface.ClockFaceAdapter). */
    override val layoutResId: Int
        get() = R.layout.clock_face_item

    override fun bindThumbnailTile(view: android.view.View) {
        view.contentDescription = title
    }

    /** The section marks its picks itself (ClockFaceAdapter.selectedItems); no section manager says one is in use. */
    override fun isActive(host: manager.ClockFaceHost): Boolean = false

    /** The light and dark schemes its colours come from (wallpaper and bundle options). */
    lateinit var mLightColorScheme: ColorScheme
    lateinit var mDarkColorScheme: ColorScheme

    abstract fun getSource(): String

    /** Shown with the prime badge (ColorOptionsLoader tags the super13 build's options). */
    @JvmField
    var isPrime: Boolean = false

    fun setPrimeTag(primeTag: Boolean) {
        isPrime = primeTag
    }

    fun getIndex(): Int = index

    open fun getStyle(): Any = "TONAL_SPOT"

    /** The overlay values as JSON; categories without a value are written empty only if insertEmpty. */
    fun getJsonPackages(insertEmpty: Boolean): JSONObject {
        val json = JSONObject()
        for (entry in packages.entries) {
            if (isValidEntry(entry)) {
                json.put(entry.key, entry.value)
            } else if (insertEmpty) {
                json.put(entry.key, "")
            }
        }
        return json
    }

    /**
     * Whether this is the colour config in use: for each overlay category its value is the one
     * stored in the launcher's theme_customization_overlay_packages (a missing value counts as empty).
     */
    fun isActive(manager: ColorOptionsManager): Boolean {
        val stored = try {
            JSONObject(com.welrovan.os14.launcher.Utilities.getPrefs(manager.context)
                .getString("theme_customization_overlay_packages", "{}") ?: "{}")
        } catch (e: org.json.JSONException) {
            return false
        }
        for (key in ColorOptionsManager.overlayKeys) {
            if ((packages[key] ?: "") != stored.optString(key, "")) {
                return false
            }
        }
        return true
    }

    companion object {
        /** An overlay entry that carries a value. */
        @JvmStatic
        fun isValidEntry(entry: Map.Entry<*, *>): Boolean =
            entry.key != null && !TextUtils.isEmpty(entry.value as String?)
    }
}
