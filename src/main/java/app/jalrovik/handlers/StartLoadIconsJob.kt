/*
 * Runs loadIconConfigs inside a coroutineScope and returns only after that scope completes.
 */
package app.jalrovik.handlers

import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.coroutineScope

/**
 * 加载图标包
 */
suspend fun startLoadIcons(entity: MainActivity) {
    coroutineScope {
        loadIconConfigs(entity)
    }
}
