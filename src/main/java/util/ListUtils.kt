package util

import android.content.Context
import android.content.Intent

object ListUtils {
    /**
     * Tells the icon editor that the config it holds was changed: the editor keeps the config in
     * memory and redraws its preview on UPDATE_ICONS (the pack is written to disk on Save).
     */
    @JvmStatic
    fun saveConfig(context: Context) {
        context.sendBroadcast(Intent("UPDATE_ICONS").setPackage(context.packageName))
    }
}
