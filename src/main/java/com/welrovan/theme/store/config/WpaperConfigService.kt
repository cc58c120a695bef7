package com.welrovan.theme.store.config

import android.content.Context
import com.lib.request.ServerAddress
import java.io.File

/**
 * The wallpaper store's config: one JSON text whose "wallpapers" array lists the store's wallpapers
 * ({"name", "url", "like"}), fetched from the store server (ThemeConfigService.fetch) and kept in the app's files
 * dir as wallpaper_config.json, which is read when the server cannot be reached. loadConfig(ctx) loads it once,
 * refreshConfig(ctx) fetches it again; getConfig() hands out the text last loaded, or null.
 */
object WpaperConfigService {
    const val CONFIG_FILE = "wallpaper_config.json"
    const val STORE_URL = "https://store.example/wallpaper/"

    @Volatile
    private var config: String? = null

    @JvmStatic
    fun loadConfig(context: Context) {
        if (config == null) refreshConfig(context)
    }

    @JvmStatic
    fun refreshConfig(context: Context?) {
        if (context == null) return
        val file = File(context.applicationContext.filesDir, CONFIG_FILE)
        config = ThemeConfigService.load(ServerAddress.of(STORE_URL + CONFIG_FILE), file, 15_000L)
    }

    @JvmStatic
    fun getConfig(): String? = config
}
