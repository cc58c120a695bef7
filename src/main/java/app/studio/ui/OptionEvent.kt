package app.studio.ui

/** One entry of an editor tab's option grid: its label (also what it opens) and icon. */
class OptionEvent(val label: String, val iconRes: Int)
