package com.galnerel.edit.studio.bean

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * One icon pack style as stored in configs.json: its name, the icon pack it draws from, and the
 * logo, background and global effect settings.
 */
@Keep
data class IconConfig(
    var title: String = "",
    var iconPack: String? = "",
    var iconName: String = "",
    var logo: Logo = Logo(),
    var background: Background = Background(),
    var global: Global = Global(),
) {
    /** A full copy with no shared nested objects, made through the same JSON form that is saved. */
    fun deepCopy(): IconConfig {
        val gson = Gson()
        return gson.fromJson(gson.toJson(this), IconConfig::class.java)
    }
}
