package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** Shift as a fraction of the icon size: dx to the right, dy downwards. */
@Keep
data class Offset(
    var dx: Float = 0f,
    var dy: Float = 0f,
)
