package helper

import tonal.ThemeScheme

/** Chooses a palette's hue from the source colour. */
fun interface OptionItem {
    fun valueFor(scheme: ThemeScheme): Double
}
