package com.android.customization.model.color

/**
 * A preset colour bundle of the colour section (ColorBundleLoader: one per bundle of the bundle package): its title,
 * overlay values, palette style, place, and the shades and schemes its tile shows.
 */
class AdListener2(
    title: String,
    metaData: Map<String, Any?>,
    @JvmField val style: Any,
    index: Int,
    @JvmField val shades: Any?
) : ColorOption(metaData.mapValues { it.value?.toString() }, title, index) {
    override fun getSource(): String = "preset"

    override fun getStyle(): Any = style
}
