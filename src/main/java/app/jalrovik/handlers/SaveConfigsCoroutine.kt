/*
 * Writes the item list and the selected sub-config to the config's folder under
 * icon_studio/configs. When full is set, both are written as pretty-printed JSON. Otherwise the
 * selected item is first removed from itemsFlow, the list is written as compact JSON and the
 * sub-config's file is deleted. Afterwards, a pending iconConfig, if any, becomes the active
 * config and the preview is reset.
 */
package app.jalrovik.handlers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.galnerel.edit.studio.MainActivity
import java.io.File

suspend fun saveConfigsCoroutine(activity: MainActivity, full : Boolean) {
            // 保存配置文件
            activity.iconPackManager.value.subConfigCache.remove(activity.selectedHolder.value?.key)
            if (full) {
                val configs = activity.itemsHolder.value
                // Both values are asserted non-null, so this branch throws if nothing is selected
                // or no config is loaded.
                val subConfig = activity.selectedHolder.value!!
                val config = activity.configHolder.value!!

                // 写入配置文件
                val cacheFile = File(
                    activity.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs",
                    activity.configName
                )
                val configFile = File(cacheFile, "sub_configs.json")
                if (configFile.exists()) {
                    configFile.delete()
                }

                configFile.parentFile?.mkdirs()

                configFile.createNewFile()

                val subConfigString = GsonBuilder().setPrettyPrinting().create().toJson(configs)
                configFile.writeText(subConfigString)

                // The sub-config file is named after the selected item and sits beside
                // sub_configs.json in the same folder.
                val subConfigFile = File(cacheFile, subConfig.name)
                if (subConfigFile.exists()) {
                    subConfigFile.delete()
                }
                subConfigFile.createNewFile()

                val configString = GsonBuilder().setPrettyPrinting().create().toJson(config)

                subConfigFile.writeText(configString)

            } else {

                activity.itemsFlow.value = activity.itemsFlow.value.toMutableList().apply {
                    remove(
                        activity.selectedHolder.value
                    )
                }
                val configs = activity.itemsHolder.value
                val subConfig = activity.selectedHolder.value!!

                // 写入配置文件
                val cacheFile = File(
                    activity.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs",
                    activity.configName
                )
                val configFile = File(cacheFile, "sub_configs.json")
                if (configFile.exists()) {
                    configFile.delete()
                }

                configFile.parentFile?.mkdirs()

                val subConfigString = Gson().toJson(configs)
                configFile.writeText(subConfigString)

                val subConfigFile = File(cacheFile, subConfig.name)
                if (subConfigFile.exists()) {
                    subConfigFile.delete()
                }
            }
            if (activity.iconConfig != null) {
                // iconConfig has to be cleared after it is applied, because
                // renderIconBitmapCoroutine passes an empty item list while it is non-null.
                activity.configFlow.value = activity.iconConfig

                activity.iconConfig = null
                activity.selectedIndex = 0

                // The preview restarts at the first icon that is an XmlDrawable or has its
                // component in the icon map, in step with selectedIndex being reset to 0.
                activity.previewFlow.value = activity.iconPacksHolder.value.firstOrNull {
                    it.iconDrawable is app.pager.XmlDrawable || activity.iconRepository.value.iconMap().containsKey(
                        it.componentName.toString()
                    )
                }
                activity.refreshPreviewThrottled()
            }
}
