/*
 * A Runnable that stores a kind code and three untyped arguments, then runs one of several
 * deferred tasks chosen by that code. Kind 0 applies a list of color options by turning settings
 * on or off and writing a JSON config through a content provider. Kinds 1 to 4 pass their
 * arguments to static calls, 5 builds and shows a launchers list, 6 handles a message, and 7
 * schedules a job. Any other kind fills a decoration list. Each branch casts the arguments to its
 * own types, so the arguments must be built for the kind they are given with.
 */
package com.android.customization.model.color

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ContentValues
import android.content.Context
import android.text.TextUtils
import android.view.View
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

class TaskRunnable : Runnable {
    /**
     * Picks the branch in run; 0 to 7 have their own branches and every other value falls to the
     * decoration branch.
     */
    @JvmField
    val kind: Int
    /**
     * The three arguments have no type of their own, and each branch decides what each one must
     * be.
     */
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
     * Sets kind 8 and stores the holder first, the list second and the fragment third, which is
     * the order the decoration branch reads them in.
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
                val options = this.second as ArrayList<*>
                val size: Int = options.size
                val context: Context? = colorOptionTask.context
                val callback: ApplyCallback? = this.third as ApplyCallback?
                if (size == 1 && options[0] is DefaultColorOption) {
                    var succeeded = true
                    // Only preview mode waits for setEnabled's result; otherwise the change is
                    // submitted to the executor and succeeded stays true whatever that task does.
                    if (colorOptionTask.isPreview) {
                        succeeded = SettingsClient.getInstance(context).setEnabled(false)
                    } else {
                        val settingsClient: SettingsClient = SettingsClient.getInstance(context)
                        settingsClient.executor.submit(SettingsRunnable(settingsClient, false, 3))
                    }
                    if (callback != null) {
                        if (succeeded) {
                            callback.onSuccess()
                        } else {
                            callback.onError(null)
                        }
                    }
                } else {
                    // Preview mode checks the client's enabled state and other modes check the
                    // local store, and settings are enabled only if they are off.
                    if (if (colorOptionTask.isPreview) !SettingsClient.getInstance(context).isEnabled() else !(SettingsClient.getInstance(context).localStore as LocalSettingsStore).isEnabled()) {
                        if (colorOptionTask.isPreview) {
                            SettingsClient.getInstance(context).setEnabled(true)
                        } else {
                            val settingsClient: SettingsClient = SettingsClient.getInstance(context)
                            settingsClient.executor.submit(SettingsRunnable(settingsClient, true, 3))
                        }
                    }
                    // Collects one JSON object per option, in list order, to be written as a
                    // single string value.
                    val jSONArray = JSONArray()
                    for (i in 0 until options.size) {
                        val colorOption: ColorOption = options[i] as ColorOption
                        try {
                            val jSONObject = JSONObject()
                            val jsonPackages: JSONObject = colorOption.getJsonPackages(true)
                            for (overlayKey in ColorOptionsManager.overlayKeys) {
                                jSONObject.remove(overlayKey)
                            }
                            // Copies every overlay package entry from the option into the object.
                            val keys: Iterator<String> = jsonPackages.keys()
                            while (keys.hasNext()) {
                                val next: String = keys.next()
                                jSONObject.put(next, jsonPackages.get(next))
                            }
                            // Source, index and style are stored as strings; e.g. index 3 is
                            // stored as "3".
                            jSONObject.put("android.theme.customization.color_source", colorOption.getSource())
                            jSONObject.put("android.theme.customization.color_index", colorOption.getIndex().toString())
                            jSONObject.put("android.theme.customization.theme_style", colorOption.getStyle().toString())
                            // Any source other than "preset" marks the entry with color_both "1".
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
                        // Only a custom option at position 0 stores its icon pack name in
                        // preferences.
                        if (options[i] is ColorCustomOption && i == 0) {
                            val iconpackName: String = (options[i] as ColorCustomOption).iconpack_name
                            SharedPrefsManager.getInstance(context).putString("icon_pack_prefs", "icon_pack_name", iconpackName)
                        }
                    }
                    val provider: IconProvider? = SettingsClient.getInstance(context).provider
                    // With no provider or provider info, the task stops without calling the
                    // callback, so the caller hears neither success nor error.
                    if (provider == null || provider.providerInfo == null) {
                        return
                    }
                    val contentValues = ContentValues()
                    contentValues.put("string_value", jSONArray.toString())
                    // Preview writes to "color_cfg_preview" and a real apply writes to
                    // "color_cfg".
                    val uri = provider.buildUri(if (colorOptionTask.isPreview) "color_cfg_preview" else "color_cfg")
                    // Success requires exactly one updated row, and the cache is cleared only
                    // then.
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
                // Kinds 1 to 4 only cast their arguments and pass them on in the stored order.
                val goVar = this.first as go
                val nativeAdData = this.second as AdapterNativeAdData
                val nativeAdViewBinder = this.third as AdapterNativeAdViewBinder
                go.Q(goVar, nativeAdData, nativeAdViewBinder)
                return
            }
            2 -> {
                val activity = this.first as Activity
                val hmVar = this.second as hm
                val str2 = this.third as String
                hm.b(activity, hmVar, str2)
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
                val launcher = this.first as Launcher
                val host = this.second as Launcher
                // Reads launchers.json from the host's assets as an object that maps each name to
                // an array of package strings, e.g. {"A":["p1","p2"]} gives bean A with packages
                // p1 and p2.
                val launcherBeans: ArrayList<LauncherBean> = ArrayList()
                // runCatching swallows a read or parse error, so the beans added before the
                // failure are still used.
                runCatching {
                    val json: String = host.assets.open("launchers.json").use { open ->
                        BufferedReader(InputStreamReader(open, "UTF-8")).readText()
                    }
                    val launchersJson = JSONObject(json)
                    val names: Iterator<String> = launchersJson.keys()
                    while (names.hasNext()) {
                        val name: String = names.next()
                        val optJSONArray = launchersJson.optJSONArray(name)
                        val pkgs = ArrayList<String>()
                        val launcherBean = LauncherBean(name, pkgs)
                        if (optJSONArray != null) {
                            val count: Int = optJSONArray.length()
                            for (index in 0 until count) {
                                launcherBean.getPkgs().add(optJSONArray.optString(index))
                            }
                        }
                        launcherBeans.add(launcherBean)
                    }
                }
                for (i in launcherBeans.indices) {
                    val bean: LauncherBean = launcherBeans[i]
                    for (pkg in bean.getPkgs()) {
                        for (appInfo in launcher.model.mBgAllAppsList.data) {
                            // Each package takes the first app in the all-apps list with that
                            // package name, so it adds at most one shortcut.
                            if (TextUtils.equals(pkg, appInfo.componentName.packageName)) {
                                bean.getApps().add(ShortcutInfo(appInfo))
                                break
                            }
                        }
                    }
                }
                val workspace = launcher.mWorkspace
                // The list is shown only if a workspace exists, and it is posted to the UI thread
                // with the optional listener from the third argument.
                if (workspace != null) {
                    launcher.runOnUiThread(ShowLaunchersRunnable(launcher, workspace, launcherBeans, host, this.third as LaunchersListener?))
                }
                return
            }
            6 -> {
                val handler = this.first as MessageHandler
                val request = this.second as MessageRequest
                val result = this.third as MessageResult
                // Any exception from the handler is dropped, so the result holds whatever the
                // handler wrote before it failed.
                try {
                    handler.handle(request, result)
                } catch (e: Exception) {
                    return
                }
                return
            }
            7 -> {
                val jobScheduler = this.first as JobScheduler
                val jobInfo = this.second as JobInfo
                val context = this.third as Context
                // A scheduling failure is reported with the context as an error event and is not
                // rethrown.
                try {
                    jobScheduler.schedule(jobInfo)
                    return
                } catch (e: Exception) {
                    MobclickAgent.reportError(context, e)
                    return
                }
            }
            else -> {
                val decorationViewHolder = first as DecorationViewHolder
                // Hides the progress bar before the list is filled.
                decorationViewHolder.progressBar.setVisibility(View.GONE)
                val decorations = ArrayList<NodeBean>()
                val nodes = this.second as ArrayList<*>
                for (iconMarkBean in nodes) {
                    iconMarkBean as NodeBean
                    // Keeps only the nodes whose resource tag is "dec", in their original order.
                    if ((iconMarkBean.resources as IconMarkBean?)!!.tag == "dec")
                        decorations.add(iconMarkBean)
                }
                val holderCallback = HolderCallback(decorationViewHolder, 1)
                val fragment = this.third as ColorIconEditBottomDialogFragment
                // The adapter is kept on the holder and attached to its RecyclerView, so the
                // holder and the view share the same adapter.
                decorationViewHolder.decorationAdapter = DecorationAdapter(fragment, decorations, holderCallback)
                decorationViewHolder.recyclerView.adapter = decorationViewHolder.decorationAdapter
                return
            }
        }
    }

}
