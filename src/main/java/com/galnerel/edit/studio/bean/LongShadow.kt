/*
 * Long shadow settings, off by default, with angle 45 and opacity 128.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class LongShadow(
    var enabled: Boolean = false,
    var angle: Float = 45f,
    var opacity: Float = 128f,
    var radius: Float = 0f,
)
