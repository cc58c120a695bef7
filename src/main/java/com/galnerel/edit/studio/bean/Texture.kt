/*
 * Holds one texture's settings as a mutable data class with defaults for every field, and @Keep
 * stops code shrinking from removing or renaming it.
 */
package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

@Keep
data class Texture(
    var enabled: Boolean = false,
    var rotation: Float = 0f,
    var randomRotation: Boolean = false,
    var scale: Float = 0f,
    var type: String = "texture02",
    var target: Int = 1,
    var fillColor: Boolean = true,
    var fill: ColorInfo = ColorInfo(hexCode = arrayListOf("#FF0BD9C5")),
) {
    @Suppress("unused")
    fun enable(): Boolean {
        // Returns enabled unchanged and has no side effects.
        return enabled
    }
}
