package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/**
 * An image laid on the icon. target bit 0x1 draws it on the foreground, bit 0x100 on the
 * background.
 */
@Keep
data class Decoration(
    var name: String = "",
    var fileName: String = "",
    var enabled: Boolean = true,
    var visible: Boolean = true,
    var target: Int = 1,
    var displaymode: Int = 0,
    var rotation: Float = 0f,
    var scale: Float = 1f,
    var opacity: Float = 255f,
    var offset: Offset = Offset(),
    var fillColor: Boolean = false,
    var fill: ColorInfo = ColorInfo(),
)
