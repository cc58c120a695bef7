package com.welrovan.theme.store.config

import android.content.Context
import com.lib.request.ServerAddress
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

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
    private val fetcher = Executors.newSingleThreadExecutor { Thread(it, "wallpaper-config").apply { isDaemon = true } }

    @JvmStatic
    fun loadConfig(context: Context) {
        if (config == null) refreshConfig(context)
    }

    @JvmStatic
    fun refreshConfig(context: Context?) {
        if (context == null) return
        val file = File(context.applicationContext.filesDir, CONFIG_FILE)
        val fetched = try {
            fetcher.submit<String?> { ThemeConfigService.fetch(ServerAddress.of(STORE_URL + CONFIG_FILE)) }
                .get(15, TimeUnit.SECONDS)
        } catch (e: Exception) {
            null
        }
        if (fetched != null) {
            file.writeText(fetched)
            config = fetched
        } else {
            config = if (file.isFile) file.readText() else null
        }
    }

    @JvmStatic
    fun getConfig(): String? = config
}
