package color

/** Picks a built-in widget's colour for a role from the icon theme's widget colours. */
object ColorResolver {
    /**
     * colorPair holds the colours and, index for index, the roles they are for. A role with no
     * colour gives defaultColor.
     */
    @JvmStatic
    fun resolveColor(colorPair: Pair<List<*>, List<*>>, role: String?, defaultColor: Int): Int {
        val index = colorPair.second.indexOf(role)
        if (index < 0 || index >= colorPair.first.size) return defaultColor
        return colorPair.first[index] as? Int ?: defaultColor
    }
}
