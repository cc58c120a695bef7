/*
 * Handles a click by its kind code, and only kind 8 does anything. It reads the editor's current
 * config and returns when there is none or a new icon pack is needed first. Otherwise it moves to
 * the IO dispatcher and writes one randomised config file per listed app, plus an index file. It
 * then fills the sub-config cache, publishes the index to itemsFlow and asks for a throttled
 * preview refresh.
 */
package com.welrovan.os14.launcher.hide

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.SubConfigs
import com.google.gson.Gson
import common.SharedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * The editor's batch random button (8): every listed app gets its own random sub-config
 * (sub_configs_<key>.json, listed in sub_configs.json) of the saved pack.
 */
class HideClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            8 -> {
                val activity = target as MainActivity
                val base = activity.configFlow.value ?: return
                if (activity.needsNewIconPack) {
                    Toast.makeText(activity, "需要先新建IconPack", Toast.LENGTH_SHORT).show()
                    return
                }
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    val dir = File(activity.path(), activity.configName)
                    dir.mkdirs()
                    val map = activity.iconRepository.value.iconMap()
                    val subs = ArrayList<SubConfigs>()
                    for (app in activity.iconPacksFlow.value) {
                        val cn = app.componentName
                        // The key is the icon map's first entry for the component's string form.
                        // With none, or an empty one, it falls back to package_class, so com.a.b
                        // with class com.a.b.Main gives the file
                        // sub_configs_com.a.b_com.a.b.Main.json.
                        var key = map[cn.toString()]?.firstOrNull()
                        if (key.isNullOrEmpty()) key = cn.packageName + "_" + cn.className
                        val sub = SubConfigs(key, "sub_configs_$key.json")
                        val config = base.deepCopy()
                        SharedClickListener.randomize(config)
                        File(dir, sub.name).writeText(Gson().toJson(config))
                        activity.iconPackManager.value.subConfigCache[key] = config
                        subs.add(sub)
                    }
                    // The index is written after all the per-app files. Two apps with the same key
                    // share one file and one cache slot, where the later write wins, but both stay
                    // listed in subs.
                    File(dir, "sub_configs.json").writeText(Gson().toJson(subs))
                    activity.itemsFlow.value = subs
                    activity.refreshPreviewThrottled()
                }
            }
        }
    }
}
