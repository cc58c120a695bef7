/*
 * Blur effect settings, off by default, with size 1 and no offset.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Blur(
    var enabled: Boolean = false,
    var angle: Float = 0f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var size: Float = 1f,
)
