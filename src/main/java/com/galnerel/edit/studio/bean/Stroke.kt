package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** An outline; width is a fraction of the icon size. */
@Keep
data class Stroke(
    var enabled: Boolean = false,
    var width: Float = 0f,
    var fill: ColorInfo = ColorInfo(),
)
