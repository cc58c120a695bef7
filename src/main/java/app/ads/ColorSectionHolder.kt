package app.ads

/** Holds the colour section's controller (a ColorSectionController) for ThemeDispatchRunnable 7. */
class ColorSectionHolder(@JvmField val controller: Any)
