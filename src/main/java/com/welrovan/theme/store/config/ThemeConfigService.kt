package com.welrovan.theme.store.config

import android.content.Context
import java.io.File

/**
 * The theme store's config: one JSON text whose "themes" array lists the store's themes (and
 * "third_party_themes" their counts). It is kept in the app's files dir as theme_config.json;
 * loadConfig(ctx) reads that copy once, refresh(ctx) reads it again. The getters hand out the
 * text last read, or null when there is none.
 */
object ThemeConfigService {
    const val CONFIG_FILE = "theme_config.json"

    @Volatile
    private var config: String? = null

    @JvmStatic
    fun configFile(context: Context): File = File(context.applicationContext.filesDir, CONFIG_FILE)

    /** Reads the stored config unless it is already loaded. */
    @JvmStatic
    fun loadConfig(context: Context) {
        if (config == null) refresh(context)
    }

    /** Reads the stored config again (the store name or test mode may have changed). */
    @JvmStatic
    fun refresh(context: Context?) {
        if (context == null) return
        val file = configFile(context)
        config = if (file.isFile) file.readText() else null
    }

    @JvmStatic
    fun refreshConfig(context: Context?) = refresh(context)

    @JvmStatic
    fun loadConfig(): String? = config

    @JvmStatic
    fun getThemeConfig(): String? = config

    @JvmStatic
    fun getConfigJson(): String? = config
}
