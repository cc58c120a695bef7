package com.bumptech.glide

import android.content.Context
import com.galnerel.edit.studio.bean.IconConfig
import com.google.gson.Gson
import java.io.File

/** The app's helpers for reading saved icon studio configs. */
object GlideUtils {
    /**
     * The icon config saved as icon_studio/configs/<configName>/<fileName> (a per-app
     * sub-config), or null when there is none or it cannot be read.
     */
    @JvmStatic
    fun loadIconConfig(context: Context, configName: String, fileName: String): IconConfig? {
        val file = File(context.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs/" + configName, fileName)
        if (!file.exists()) return null
        return try {
            Gson().fromJson(file.readText(Charsets.UTF_8), IconConfig::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
