/*
 * Loads the selected pack's config into configFlow, builds and loads an IconRepository from it,
 * then adds every launcher activity for the current user to iconPacksFlow as an AppItem. Built-in
 * pack names read their config from assets, and other names read it from their folder under
 * entity.path(). When no name is set, the default asset config is used and the pack is named
 * IconPack. Custom packs also fill itemsFlow from sub_configs.json.
 */
package app.jalrovik.handlers

import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.Xml
import app.pager.XmlDrawable
import com.google.gson.Gson
import com.galnerel.edit.studio.HomeActivity
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.IconConfig
import com.galnerel.edit.studio.bean.SubConfigs
import iconpack.IconRepository
import apps.AppItem
import java.io.File

suspend fun loadIconConfigs(entity: MainActivity) {
    val configHolder = entity.configFlow
    if (entity.configName in HomeActivity.PACK_NAMES) {
        entity.assets.open("${entity.configName}/configs.json").bufferedReader().use {
            val text = it.readText()
            val cfg = Gson().fromJson(text, IconConfig::class.java)
            configHolder.value = cfg
            // Gson returns null for empty JSON, and in that case this !! throws.
            configHolder.value!!.title = entity.configName
            entity.needsNewIconPack = true
        }
    } else if (entity.configName.isNotEmpty()) {
        val path = entity.path() + "/${entity.configName}/configs.json"
        // Unmodified custom packs start from a default IconConfig instead of reading configs.json.
        val cfg = if (entity.isModified(entity.configName)) {
            Gson().fromJson(File(path).readText(Charsets.UTF_8), IconConfig::class.java)
        } else {
            IconConfig()
        }
        cfg.title = entity.configName

        configHolder.value = cfg

        // LOAD ITEMS
        entity.itemsFlow.value =
            (try {
                val innerPath = File(entity.path() + "/${entity.configName}/sub_configs.json")
                if (innerPath.exists()) {
                    val text = innerPath.readText(Charsets.UTF_8)
                    val sub =
                        Gson().fromJson<List<SubConfigs>>(text, IconConfigListType().type)

                    sub
                } else {
                    emptyList()
                }
            } catch (e: Throwable) {
                Result.failure<Unit>(e)
                emptyList()
            }).toMutableList()
    } else {
        entity.assets.open("config.json").bufferedReader().use {
            val text = it.readText()
            val cfg = Gson().fromJson(text, IconConfig::class.java)
            configHolder.value = cfg

            entity.configName = "IconPack"
            entity.needsNewIconPack = true
        }
    }

    configHolder.value!!.title

    // The repository's configName and iconPack are set before load runs. iconPack falls back to an
    // empty string when entity.configHolder or its iconPack is null.
    entity.iconPackManager.value =
        IconRepository(entity).also {
            it.configName = configHolder.value!!.title
            it.iconPack = when (val v = entity.configHolder.value) {
                null -> ""
                else -> v.iconPack ?: ""
            }
            it.load(entity)
        }

    // LOAD ALL APPLICATIONS
    for (info in AppFilterUtils.find(entity).getActivityList(UserHandleUtils.myUserHandle())!!) {
        val label = info.label.toString()
        val densityDpi = entity.resources.configuration.densityDpi
        // Try the icon's XML resource first, fall back to the regular icon on any failure
        val drawable: Drawable = if (BitmapUtils.useAdaptiveIcons || BitmapUtils.useAdaptiveIconsCompat) {
            try {
                entity.prepareIconResources()
                val iconRes = info.applicationInfo.icon
                val resources = entity.packageManager.getResourcesForApplication(info.applicationInfo.packageName)
                // If the app's icon resource cannot be read as XML or cannot be inflated, the
                // catch below uses getIcon at the device density instead.
                val xmlDrawable = XmlDrawable(null, null)
                val xml = resources.getXml(iconRes)
                try {
                    xmlDrawable.inflate(resources, xml, Xml.asAttributeSet(xml), null)
                } finally {
                    // Closing in finally releases the parser even when inflate throws.
                    xml.close()
                }
                xmlDrawable
            } catch (e: Exception) {
                info.getIcon(entity, densityDpi)
            }
        } else {
            info.getIcon(entity, densityDpi)
        }
        val bitmap = BitmapUtils.createIconBitmap(drawable, entity)

        drawable.toString()

        val item = AppItem(
            name = label,
            icon = bitmap,
            iconName = info.applicationInfo.packageName,
            user = UserHandleUtils.myUserHandle().handle,
            intent = Intent().also { intent ->
                intent.component = info.componentName
                intent.action = Intent.ACTION_MAIN
            },
            componentName = info.componentName
        ).also { item ->
            item.iconDrawable = drawable
        }

        // Apps are appended and deduplicated one at a time, so the flow emits after each app. An
        // item equal to one already present leaves the list unchanged.
        entity.iconPacksFlow.value = (entity.iconPacksFlow.value + item).distinct()
    }
}
