package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** The foreground (the app's own icon) and its effects. mode picks the third-party foreground. */
@Keep
data class Logo(
    var rotation: Float = 0f,
    var offset: Offset = Offset(),
    var size: Float = 1f,
    var colors: ArrayList<ColorInfo> = arrayListOf(),
    var stroke: Stroke = Stroke(),
    var shadow: Shadow = Shadow(),
    var innerShadow: Shadow = Shadow(),
    var blur: Blur = Blur(),
    var longShadow: LongShadow = LongShadow(),
    var mode: Int = 0,
)
