package com.android.customization.model.color

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.text.TextUtils
import manager.ApplyCallback
import com.android.customization.model.decorator.IconMarkBean
import com.ironsource.go
import com.ironsource.hm
import com.ironsource.ib_2
import com.ironsource.mediationsdk.AbstractAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.c_2
import com.ironsource.ps
import com.ironsource.wm
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.LauncherBean
import com.welrovan.os14.launcher.ShortcutInfo
import com.welrovan.os14.launcher.ShowLaunchersRunnable
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment.DecorationAdapter
import com.welrovan.os14.launcher.dialog.ColorIconEditBottomDialogFragment.DecorationViewHolder
import com.lib.request.NodeBean
import com.umeng.analytics.MobclickAgent
import com.unity3d.mediation.LevelPlayInitListener
import handler.MessageHandler
import holder.HolderCallback
import launchers.LaunchersListener
import message.MessageRequest
import message.MessageResult
import app.prefs.SharedPrefsManager
import launcher.IconProvider
import settings.SettingsClient
import store.LocalSettingsStore
import tasks.SettingsRunnable
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of several deferred tasks chosen by kind, with up to three untyped arguments cast
 * inside run().
 */
class TaskRunnable : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Builds the kind 8 task. The list goes into second and the fragment into third, which is not
     * the order of the parameters.
     */
    constructor(decorationViewHolder: DecorationViewHolder?, colorIconEditBottomDialogFragment: ColorIconEditBottomDialogFragment?, arrayList: ArrayList<*>?) {
        this.kind = 8
        this.first = decorationViewHolder
        this.second = arrayList
        this.third = colorIconEditBottomDialogFragment
    }


    override fun run() {
        // Each kind runs a different deferred task with its own three arguments.
        when (this.kind) {
            0 -> {
                val colorOptionTask = this.first as ColorOptionsManager
                val arrayList2 = this.second as ArrayList<*>
                val size: Int = arrayList2.size
                val context: Context? = colorOptionTask.context
                val callback: ApplyCallback? = this.third as ApplyCallback?
                if (size == 1 && arrayList2[0] is DefaultColorOption) {
                    var z = true
                    // The preview path disables synchronously and reports its result. The other
                    // path only submits the change, so the callback reports success before the
                    // disable has run.
                    if (colorOptionTask.isPreview) {
                        z = SettingsClient.getInstance(context).setEnabled(false)
                    } else {
                        val s2: SettingsClient = SettingsClient.getInstance(context)
                        s2.executor.submit(SettingsRunnable(s2, false, 3))
                    }
                    if (callback != null) {
                        if (z) {
                            callback.onSuccess()
                        } else {
                            callback.onError(null)
                        }
                    }
                } else {
                    // Preview checks the client's state and non-preview checks the local store.
                    // Either is switched on only when it is currently off.
                    if (if (colorOptionTask.isPreview) !SettingsClient.getInstance(context).isEnabled() else !(SettingsClient.getInstance(context).localStore as LocalSettingsStore).isEnabled()) {
                        if (colorOptionTask.isPreview) {
                            SettingsClient.getInstance(context).setEnabled(true)
                        } else {
                            val s3: SettingsClient = SettingsClient.getInstance(context)
                            s3.executor.submit(SettingsRunnable(s3, true, 3))
                        }
                    }
                    val jSONArray = JSONArray()
                    for (i in 0 until arrayList2.size) {
                        val colorOption: ColorOption = arrayList2[i] as ColorOption
                        try {
                            val jSONObject = JSONObject()
                            val jsonPackages: JSONObject = colorOption.getJsonPackages(true)
                            for (str in ColorOptionsManager.overlayKeys) {
                                jSONObject.remove(str)
                            }
                            val keys: Iterator<String> = jsonPackages.keys()
                            while (keys.hasNext()) {
                                val next: String = keys.next() as String
                                jSONObject.put(next, jsonPackages.get(next))
                            }
                            jSONObject.put("android.theme.customization.color_source", colorOption.getSource())
                            jSONObject.put("android.theme.customization.color_index", colorOption.getIndex().toString())
                            jSONObject.put("android.theme.customization.theme_style", colorOption.getStyle().toString())
                            // Non-preset sources get color_both set to "1". Preset sources have
                            // the key removed.
                            if (colorOption.getSource() != "preset") {
                                jSONObject.put("android.theme.customization.color_both", "1")
                            } else {
                                jSONObject.remove("android.theme.customization.color_both")
                            }
                            jSONObject.toString(2)
                            jSONArray.put(jSONObject)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        // Only the first option's icon pack is saved. Custom options at later
                        // positions never change the preference.
                        if (arrayList2[i] is ColorCustomOption && i == 0) {
                            val iconpackName: String = (arrayList2[i] as ColorCustomOption).iconpack_name
                            SharedPrefsManager.getInstance(context).putString("icon_pack_prefs", "icon_pack_name", iconpackName)
                        }
                    }
                    val byAuth: IconProvider? = SettingsClient.getInstance(context).provider
                    if (byAuth == null || byAuth.providerInfo as ProviderInfo? == null) {
                        return
                    }
                    val contentValues = ContentValues()
                    contentValues.put("string_value", jSONArray.toString())
                    val uri = byAuth.buildUri(if (colorOptionTask.isPreview) "color_cfg_preview" else "color_cfg")
                    // Success requires exactly one updated row. Only then is the task cache
                    // cleared. Zero or several rows go to onError.
                    if (colorOptionTask.contentResolver.update(uri, contentValues, null, null) == 1) {
                        colorOptionTask.cache.clear()
                        callback?.onSuccess()
                    } else {
                        callback?.onError(null)
                    }
                }
                return
            }
            1 -> {
                val goVar = this.first as go
                val nativeAdData = this.second as AdapterNativeAdData
                val nativeAdViewBinder = this.third as AdapterNativeAdViewBinder
                go.Q(goVar, nativeAdData, nativeAdViewBinder)
                return
            }
            2 -> {
                val activity2 = this.first as Activity
                val hmVar = this.second as hm
                val str2 = this.third as String
                hm.b(activity2, hmVar, str2)
                return
            }
            3 -> {
                val abstractAdapter = this.first as AbstractAdapter
                val str3 = this.second as String
                val list = this.third as List<*>
                c_2.f(abstractAdapter, str3, list)
                return
            }
            4 -> {
                val levelPlayInitListener = this.first as LevelPlayInitListener
                val ibVar = this.second as ib_2
                val psVar = this.third as ps
                wm.a.c(levelPlayInitListener, ibVar, psVar)
                return
            }
            5 -> {
                val launcher2 = this.first as Launcher
                val launcher3 = this.second as Launcher
                val arrayList3: ArrayList<LauncherBean> = ArrayList()
                // Any read or parse failure is swallowed, leaving whatever beans were added before
                // it.
                runCatching {
                    val oO: String = launcher3.assets.open("launchers.json").use { open ->
                        BufferedReader(InputStreamReader(open, "UTF-8")).readText()
                    }
                    val jSONObject2 = JSONObject(oO)
                    val keys2: Iterator<String> = jSONObject2.keys()
                    while (keys2.hasNext()) {
                        val next2: String = keys2.next() as String
                        // Each top-level key becomes one LauncherBean. A value that is not an
                        // array gives a bean with no packages.
                        val optJSONArray = jSONObject2.optJSONArray(next2)
                        val arrayList4 = ArrayList<String>()
                        val launcherBean = LauncherBean(next2, arrayList4)
                        if (optJSONArray != null) {
                            val count: Int = optJSONArray.length()
                            for (i4 in 0 until count) {
                                launcherBean.getPkgs().add(optJSONArray.optString(i4) as String)
                            }
                        }
                        arrayList3.add(launcherBean)
                    }
                }
                for (i5 in arrayList3.indices) {
                    val launcherBean2: LauncherBean = arrayList3[i5] as LauncherBean
                    // For each package only the first matching drawer app is added, so duplicates
                    // in the drawer are not repeated.
                    for (next3 in launcherBean2.getPkgs()) {
                        for (appInfo in launcher2.model.mBgAllAppsList.data) {
                            if (TextUtils.equals(next3, appInfo.componentName.packageName)) {
                                launcherBean2.getApps().add(ShortcutInfo(appInfo))
                                break
                            }
                        }
                    }
                }
                val workspace = launcher2.mWorkspace
                // With no workspace nothing is shown and the listener is never invoked.
                if (workspace != null) {
                    // Posted with runOnUiThread because the result drives views.
                    launcher2.runOnUiThread(ShowLaunchersRunnable(launcher2, workspace, arrayList3, launcher3, this.third as LaunchersListener?))
                }
                return
            }
            6 -> {
                val w = this.first as MessageHandler
                val m = this.second as MessageRequest
                val sVar2 = this.third as MessageResult
                try {
                    w.handle(m, sVar2)
                } catch (e3: Exception) {
                    return
                }
                return
            }
            7 -> {
                val jobScheduler = this.first as JobScheduler
                val jobInfo = this.second as JobInfo
                val context2 = this.third as Context
                try {
                    jobScheduler.schedule(jobInfo)
                    return
                } catch (e4: Exception) {
                    MobclickAgent.reportError(context2, e4)
                    return
                }
            }
            else -> {
                val decorationViewHolder = first as DecorationViewHolder
                decorationViewHolder.progressBar.setVisibility(8)
                val arrayList5 = ArrayList<NodeBean>()
                val arrayList = this.second as ArrayList<*>
                for (iconMarkBean in arrayList) {
                    iconMarkBean as NodeBean
                    // Only NodeBeans whose resources tag is "dec" are shown. A null resources
                    // value throws here.
                    if ((iconMarkBean.resources as IconMarkBean?)!!.tag == "dec")
                        arrayList5.add(iconMarkBean)
                }
                // The adapter is built only from the filtered list, so a list with no "dec" items
                // gives an empty adapter.
                val holderCallback = HolderCallback(decorationViewHolder, 1)
                val fragment = this.third as ColorIconEditBottomDialogFragment
                decorationViewHolder.decorationAdapter = DecorationAdapter(fragment, arrayList5, holderCallback)
                decorationViewHolder.recyclerView.adapter = decorationViewHolder.decorationAdapter
                return
            }
        }
    }

}
