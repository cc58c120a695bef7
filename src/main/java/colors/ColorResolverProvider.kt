package colors

import com.android.customization.model.color.ColorCustomOption.ColorCustomInfo

/** Makes the colour groups of the colour-icon editor's multi-colour looks out of one list of colours. */
object ColorResolverProvider {
    /**
     * count groups of up to groupSize colours each (fewer when the list is shorter): group k holds the colours
     * from index start + k on, taken in list order and round the end of the list, so each colour leads some group.
     * The groups hold copies of the entries, so a caller may change a group without touching the others.
     */
    @JvmStatic
    fun integratedColorResolver(colors: List<ColorCustomInfo>, groupSize: Int, start: Int, count: Int): List<MutableList<ColorCustomInfo>> {
        val groups = ArrayList<MutableList<ColorCustomInfo>>(count)
        if (colors.isEmpty()) return groups
        val size = minOf(groupSize, colors.size)
        for (k in 0 until count) {
            val group = ArrayList<ColorCustomInfo>(size)
            for (i in 0 until size) {
                val info = colors[(start + k + i) % colors.size]
                group.add(ColorCustomInfo(info.type, info.colors.copyOf(), info.positions?.copyOf()))
            }
            groups.add(group)
        }
        return groups
    }
}
