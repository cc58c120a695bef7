package com.welrovan.theme.store.config

import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager
import com.lib.request.ServerAddress
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The theme store's config: one JSON text whose "themes" array lists the store's themes (and
 * "third_party_themes" their counts), fetched from the store server for the store named by the
 * preference "theme_test_theme_name" ("Themes" when unset). The text last fetched is kept in the
 * app's files dir as theme_config.json and read from there when the server cannot be reached.
 * loadConfig(ctx) loads it once, refresh(ctx) fetches it again (the store name or test mode may
 * have changed). The getters hand out the text last loaded, or null when there is none.
 */
object ThemeConfigService {
    const val CONFIG_FILE = "theme_config.json"
    const val STORE_URL = "https://store.example/theme/"
    private const val TIMEOUT_MS = 5000

    @Volatile
    private var config: String? = null
    private val fetcher = Executors.newSingleThreadExecutor { Thread(it, "theme-config").apply { isDaemon = true } }

    @JvmStatic
    fun configFile(context: Context): File = File(context.applicationContext.filesDir, CONFIG_FILE)

    /** The config's address for the chosen store, e.g. https://store.example/theme/Themes/theme_config.json. */
    @JvmStatic
    fun configUrl(context: Context): String {
        val store = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("theme_test_theme_name", "Themes") ?: "Themes"
        return ServerAddress.of(STORE_URL + Uri.encode(store) + "/" + CONFIG_FILE)
    }

    /** Loads the config unless it is already loaded. */
    @JvmStatic
    fun loadConfig(context: Context) {
        if (config == null) refresh(context)
    }

    /**
     * Fetches the config again, on a worker thread (no network on the main thread), waiting for it
     * at most the fetch's timeouts; without an answer the stored copy is read.
     */
    @JvmStatic
    fun refresh(context: Context?) {
        if (context == null) return
        val app = context.applicationContext
        config = load(configUrl(app), configFile(app), 3L * TIMEOUT_MS)
    }

    /** The text at url, saved to file; the copy saved last when the server does not answer in time; else null. */
    @JvmStatic
    fun load(url: String, file: File, timeoutMs: Long): String? {
        val fetched = try {
            fetcher.submit<String?> { fetch(url) }.get(timeoutMs, TimeUnit.MILLISECONDS)
        } catch (e: Exception) {
            null
        }
        if (fetched != null) {
            file.writeText(fetched)
            return fetched
        }
        return if (file.isFile) file.readText() else null
    }

    @JvmStatic
    fun fetch(url: String): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                connection.inputStream.bufferedReader().use { it.readText() }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        } finally {
            connection.disconnect()
        }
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
