package widgetcolor

/**
 * The colour choices of the built-in widgets. Each list starts with the colour saved as "pref_widget_color<id>"
 * in "widget_cfg_pref_name", followed by the text colour that goes with it; entry 1 (dark) is the default.
 */
object WidgetColorLists {
    @JvmField
    val colorLists: List<ArrayList<Int>> = listOf(
        arrayListOf(0xFFFFFFFF.toInt(), 0xFF000000.toInt()),
        arrayListOf(0xCC1C1C1E.toInt(), 0xFFFFFFFF.toInt()),
        arrayListOf(0xFF007AFF.toInt(), 0xFFFFFFFF.toInt()),
        arrayListOf(0xFF34C759.toInt(), 0xFFFFFFFF.toInt()),
        arrayListOf(0xFFFF9500.toInt(), 0xFFFFFFFF.toInt()),
        arrayListOf(0xFFFF2D55.toInt(), 0xFFFFFFFF.toInt())
    )
}
