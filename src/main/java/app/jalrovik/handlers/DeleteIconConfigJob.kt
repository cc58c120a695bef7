/*
 * Deletes a custom pack's folder under icon_studio/configs in external files, found by the
 * config's title, and does nothing if the folder is absent.
 */
package app.jalrovik.handlers

import android.content.Context
import com.galnerel.edit.studio.bean.IconConfig
import java.io.File

suspend fun deleteIconConfig(context: Context, config: IconConfig) {
    val configsDir = File(context.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs")
    val packDir = File(configsDir, config.title)

    if (packDir.exists()) {
        packDir.deleteRecursively()
    }
}
