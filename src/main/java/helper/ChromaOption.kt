package helper

import tonal.ThemeScheme

/** Chooses a palette's chroma from the source colour. */
fun interface ChromaOption {
    fun valueFor(scheme: ThemeScheme): Double
}
