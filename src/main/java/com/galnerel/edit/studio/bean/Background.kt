package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** The plate behind the logo: its shape, placement, fill and effects. No fill means none drawn. */
@Keep
data class Background(
    var rotation: Float = 0f,
    var offset: Offset = Offset(),
    var size: Float = 1f,
    var fill: ColorInfo? = null,
    var stroke: Stroke = Stroke(),
    var shadow: Shadow = Shadow(),
    var innerShadow: Shadow = Shadow(),
    var shape: String = "",
)
