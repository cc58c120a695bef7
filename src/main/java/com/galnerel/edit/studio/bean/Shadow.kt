package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** A drop or inner shadow. inStroke draws it inside the stroke. */
@Keep
data class Shadow(
    var enabled: Boolean = false,
    var inStroke: Boolean = false,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var opacity: Float = 128f,
    var radius: Float = 0f,
    var color: String = "#FF000000",
)
