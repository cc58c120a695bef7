package com.android.customization.model.color

/**
 * A colour option made from a wallpaper colour (ColorOptionsLoader2: one per seed and palette style): its overlay
 * values, whether it is the one in use, which wallpaper it came from, its style, and the colours of its light and
 * dark schemes for the preview.
 */
class WallpaperColorOption(
    packages: Map<String, String?>,
    @JvmField val selected: Boolean,
    @JvmField val which: String,
    @JvmField val style: Any,
    index: Int,
    @JvmField val previewColors: Any?
) : ColorOption(packages, null, index) {
    override fun getSource(): String = which

    override fun getStyle(): Any = style
}
