package b

/** Lookups on (hue, value) breakpoint tables. */
object FileCopier {
    /**
     * The value at hue (degrees, taken modulo 360) on table's breakpoints, which are in rising hue
     * order from 0 to 360: between two breakpoints the value is interpolated linearly.
     */
    @JvmStatic
    fun valueForHue(hue: Double, table: List<Pair<Int, Int>>): Double {
        val h = ((hue % 360.0) + 360.0) % 360.0
        for (i in 0 until table.size - 1) {
            val (h0, v0) = table[i]
            val (h1, v1) = table[i + 1]
            if (h >= h0 && h <= h1) {
                return if (h1 == h0) v0.toDouble() else v0 + (v1 - v0) * (h - h0) / (h1 - h0)
            }
        }
        return table.last().second.toDouble()
    }
}
