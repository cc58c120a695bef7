package com.google.android.renderscript

/**
 * Holds start and end bounds on X and Y.
 */
data class Range2d(val startX: Int, val endX: Int, val startY: Int, val endY: Int) {
    constructor() : this(0, 0, 0, 0)
}
