package app.color.tile

import com.android.wallpaper.util.IconColorOptionBean

/** The colour section's "no colour icon pack" tile: picking it makes its option the default one again. */
class DefaultColorTile(iconColorOption: IconColorOptionBean, title: String) : IconColorTile(iconColorOption, title)
