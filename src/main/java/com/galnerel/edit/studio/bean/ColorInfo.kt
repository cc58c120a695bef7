package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/**
 * A fill: type 0 solid, 1 linear gradient, 2 radial gradient (the order of the editor's list).
 * hexCode holds one colour per entry; colorSource says for each whether it is fixed or taken from
 * the app's icon.
 */
@Keep
data class ColorInfo(
    var hexCode: ArrayList<String> = arrayListOf("#FFFFFFFF"),
    var colorSource: ArrayList<String> = arrayListOf(FIXED),
    var type: Int = 0,
    var angle: Float = 0f,
    var startPoints: FloatArray = FloatArray(0),
    var radius: Float = 100f,
    var offsetX: Float = 0f,
    var offsetY: Float = 0f,
    var opacity: Float = 255f,
) {
    companion object {
        const val FIXED = "fixed"
        const val SOURCE = "source"
    }
}
