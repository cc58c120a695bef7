package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** A gloss highlight. target bit 0x100 lays it on the background too. */
@Keep
data class Glossy(
    var enabled: Boolean = false,
    var angle: Float = 0f,
    var radius: Float = 0f,
    var opacity: Float = 255f,
    var target: Int = 1,
)
