/*
 * Holds a target object and a case number, and when run casts the target to the type that case
 * expects and performs one action on it. Both values are fixed at construction and read only in
 * run, so a target that does not match its case fails with a ClassCastException only when the
 * runnable runs. Most cases forward the target to a single static method. Others carry their own
 * logic: showing a rewarded ad, restarting a preview activity, scheduling a widget refresh,
 * returning a video result, saving an icon mask and counting down pending loads. Any case number
 * above 28 reaches the last branch, which expects a LoadTaskCallback.
 */
package app.ads

import app.adapter.ActionDispatcher
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.window.area.WindowAreaControllerImpl
import com.android.customization.model.mask.IconMaskOption
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.carousel.CarouselLayoutManager
import com.ironsource.bt
import com.ironsource.bw
import com.ironsource.ck
import com.ironsource.dn
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.hm
import com.ironsource.id_2
import com.ironsource.jj
import com.ironsource.kw
import com.ironsource.ml
import com.ironsource.od_2
import com.ironsource.p6_2
import com.ironsource.pr
import com.ironsource.ps
import com.ironsource.qm
import com.ironsource.t3_2
import com.ironsource.uk
import com.ironsource.wv
import com.ironsource.x5_2
import com.ironsource.z_2
import com.welrovan.os14.launcher.R
import com.liveeffectlib.wallpaper.GlLiveWallpaperServices
import com.liveeffectlib.wallpaper.LiveWallpaperServices
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader
import com.videoclip.VideoClipActivity
import mask.IconMaskController
import mask.IconMaskManager
import org.json.JSONException
import org.json.JSONObject
import provider.IconProvider
import settings.LoadTaskCallback
import helper.PackageResourceHelper
import widget.RefreshTask
import widget.RefreshableWidget
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several deferred actions on [target], chosen by [caseId].
 */
class LiveWallpaperDispatchRunnable(@JvmField val target: Any, @JvmField val caseId: Int) : java.lang.Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val instance = target as AdSlot
                // Shows the slot's rewarded ad on the slot's own activity, handing the slot and
                // its reward listener to the callback object.
                instance.rewardedAd.show(instance.activity, app.changeicon.RoleHolder(instance, instance.rewardListener))
            }

            1 -> {
                val instance = target as com.liveeffectlib.preview.PreviewActivity
                // Nothing happens unless the preview reports that it needs a restart; the toast
                // length 1 is Toast.LENGTH_LONG.
                if (instance.needsRestart()) {
                    Toast.makeText(instance, R.string.prompt_wallpaper_not_supported, 1).show()
                    // The class name acts only as a flag for which service's isRunning is checked
                    // below.
                    var liveWallpaperServicesClassName = "LiveWallpaperServices"
                    if (instance.useGlRenderer) {
                        liveWallpaperServicesClassName = "GlLiveWallpaperServices"
                    }
                    // With useGlRenderer true, only GlLiveWallpaperServices.isRunning matters;
                    // with it false, only LiveWallpaperServices.isRunning matters, because
                    // "LiveWallpaperServices" does not contain "GlLiveWallpaperServices". The
                    // package check skips the restart for that one package name.
                    if ((GlLiveWallpaperServices.isRunning && liveWallpaperServicesClassName.contains(
                            "GlLiveWallpaperServices"
                        ) || LiveWallpaperServices.isRunning && !liveWallpaperServicesClassName.contains(
                            "GlLiveWallpaperServices"
                        )) && !instance.getPackageName().equals("com.x.live.wallpaper")
                    ) {
                        try {
                            // The launch intent can be null; any exception from this block is
                            // printed and swallowed, so a failed restart leaves only the toast.
                            val launchIntentForPackage: Intent? =
                                instance.getPackageManager().getLaunchIntentForPackage(
                                    instance.getPackageName()
                                )
                            // The activity finishes before relaunching its own package.
                            instance.finish()
                            instance.startActivity(launchIntentForPackage)
                        } catch (exception: java.lang.Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
            }

            2 -> {
                // From here through case 25, each case forwards the cast target to a static
                // method. The cast type is not always the class that owns the method, for example
                // dn here and uk in case 22.
                RewardedAdLoader.b(target as dn)
            }

            3 -> {
                ContentLoadingProgressBar.c(target as ContentLoadingProgressBar)
            }

            4 -> {
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b(target as WindowAreaControllerImpl.RearDisplaySessionConsumer)
            }

            5 -> {
                WorkInitializer.b(target as WorkInitializer)
            }

            6 -> {
                CarouselLayoutManager.a(target as CarouselLayoutManager)
            }

            7 -> {
                com.google.android.material.datepicker.d_2.b(target as android.view.View)
            }

            8 -> {
                bt.i(target as ps)
            }

            9 -> {
                bw.h(target as bw)
            }

            10 -> {
                ck.c(target as InitListener)
            }

            11 -> {
                IronSourceThreadManager.c(target as CountDownLatch)
            }

            12 -> {
                hm.q(target as hm)
            }

            13 -> {
                id_2.N(target as id_2)
            }

            14 -> {
                jj.f(target as jj)
            }

            15 -> {
                kw.e(target as kw)
            }

            16 -> {
                com.ironsource.lifecycle.b_2.a(target as com.ironsource.lifecycle.b_2)
            }

            17 -> {
                ml.r(target as ml)
            }

            18 -> {
                od_2.e(target as od_2)
            }

            19 -> {
                p6_2.f(target as p6_2)
            }

            20 -> {
                pr.h(target as pr)
            }

            21 -> {
                qm.j(target as qm)
            }

            22 -> {
                t3_2.e(target as uk)
            }

            23 -> {
                wv.b.b(target as wv.b)
            }

            24 -> {
                x5_2.M(target as x5_2)
            }

            25 -> {
                z_2.f(target as z_2)
            }

            26 -> {
                val instance = target as RefreshableWidget
                // The flag is cleared before the task starts, so a later request can schedule
                // another refresh while this one runs.
                instance.refreshScheduled = false
                val refreshTask = RefreshTask()
                // The task reaches the widget only through a weak reference, so it does not keep
                // the widget reachable on its own.
                refreshTask.widgetRef = java.lang.ref.WeakReference(instance)
                refreshTask.execute()
            }

            27 -> {
                val instance = target as VideoClipActivity
                // Hides the progress, shows the done message, returns RESULT_OK with the speed
                // under "video_speed", then finishes.
                instance.hideProgress()
                val string = instance.getString(R.string.done)
                com.bumptech.glide.d_2.G(instance, string)
                val intent = Intent()
                intent.putExtra("video_speed", instance.videoSpeed)
                instance.setResult(android.app.Activity.RESULT_OK, intent)
                instance.finish()
            }

            28 -> {
                val task = target as IconMaskController
                // Only the first option is saved; an empty options list throws here.
                val maskOption: IconMaskOption = task.options[0] as IconMaskOption
                // This callback, with code 12, fires only after a successful update below.
                val callback = ActionDispatcher(task, 12)
                val manager: IconMaskManager = task.manager
                val os14MaskName = maskOption.iconMaskName
                val scale: Float = maskOption.scale
                val offSetX: Float = maskOption.offsetX
                val offsetY: Float = maskOption.offsetY
                val helper: PackageResourceHelper = manager.resourceHelper
                val contentValues = ContentValues()
                // With scale 1.0 and both offsets 0.0, the stored text is a JSON object holding
                // mask_name, mask_scale 1.0, mask_offsetX 0.0 and mask_offsetY 0.0.
                val jSONObject = JSONObject()
                try {
                    jSONObject.put("mask_name", os14MaskName)
                    jSONObject.put("mask_scale", scale.toDouble())
                    jSONObject.put("mask_offsetX", offSetX.toDouble())
                    jSONObject.put("mask_offsetY", offsetY.toDouble())
                } catch (e: JSONException) {
                    // Wraps the checked JSONException so it propagates out of run unchecked.
                    throw java.lang.RuntimeException(e)
                }
                // The whole JSON text goes into the single "name" column.
                contentValues.put("name", jSONObject.toString())
                // The update targets the provider URI for "icon_mask_name" with no selection. The
                // helper's primary must be a Context and its secondary an IconProvider.
                val updated: Int =
                    (helper.primary as Context).getContentResolver().update(
                        (helper.secondary as IconProvider).getUri("icon_mask_name"), contentValues,
                        null, null
                    )
                // Success requires exactly one changed row; zero or several rows skip the callback
                // silently.
                if (updated == 1) {
                    callback.onSuccess()
                }
            }

            else -> {
                val instance = target as LoadTaskCallback
                val atomicInteger = instance.view.pendingTasks
                // decrementAndGet is atomic, so when tasks finish concurrently only the completion
                // that brings the count to zero clears loading. With 3 pending tasks, the third
                // completion does this.
                if (atomicInteger.decrementAndGet() == 0) {
                    instance.view.setLoading(false)
                }
            }
        }
    }
}
