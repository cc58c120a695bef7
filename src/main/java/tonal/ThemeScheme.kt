package tonal

/** A source colour in hue and chroma, from which a palette's hue and chroma are chosen. */
class ThemeScheme(val hue: Double, val chroma: Double)
