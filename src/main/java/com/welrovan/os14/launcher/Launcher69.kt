/*
 * Runs one of six small deferred jobs picked by actionId, with owner and stateAnimation holding
 * whatever each job casts them to. Id 0 starts the launcher's state animation only if it is still
 * the one captured, and 1 binds an app widget. Id 2 plays a list of animators together in one set
 * and starts it, and 3 removes an on-draw listener from a view's tree observer. Id 4 notifies the
 * launcher that widget providers changed, but only if it is still the model's live callbacks; any
 * other id returns a bitmap to a preview loader's unused pool.
 */
package com.welrovan.os14.launcher

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.view.ViewTreeObserver
import java.util.ArrayList

class Launcher69(val actionId: Int, private val owner: Any?, private val stateAnimation: Any?) : Runnable {

    /**
     * The list goes into owner and the set into stateAnimation, matching the casts in case 2.
     */
    constructor(set: AnimatorSet, list: ArrayList<*>) : this(2,list, set)

    override fun run() {
        when(actionId){
            0 -> {
                val launcher: Launcher = owner as Launcher
                if (Launcher.getStateAnimation(
                        launcher
                    ) === stateAnimation && Launcher.getStateAnimation(launcher) != null) {
                    Launcher.getStateAnimation(launcher).start()
                }
            }
            1 -> {
                (owner as Launcher).bindAppWidget(stateAnimation as LauncherAppWidgetInfo
                )
            }
            2 -> {
                val animators = owner as Collection<Animator>
                (stateAnimation as AnimatorSet).playTogether(animators)
                (stateAnimation as AnimatorSet).start()
            }
            3 -> {
                (owner as LauncherAnimUtils2).view.viewTreeObserver.removeOnDrawListener(
                    stateAnimation as ViewTreeObserver.OnDrawListener
                )
            }
            4 -> {
                val callbacks: LauncherModel.Callbacks? =
                    LauncherModel.getCallbacksRef((owner as LauncherModel.PackageUpdatedTask).outer).get() as LauncherModel.Callbacks?
                if (stateAnimation === callbacks && callbacks != null) {
                    (callbacks as Launcher).notifyWidgetProvidersChanged()
                }
            }
            else -> {
                synchronized(
                    (owner as WidgetPreviewLoader.PreviewLoadTask).outer.mUnusedBitmaps
                ) {
                    (owner as WidgetPreviewLoader.PreviewLoadTask).outer.mUnusedBitmaps.add(
                        stateAnimation as Bitmap
                    )
                }
            }
        }
    }
}
