/*
 * One click listener whose mode picks both the action and the type that owner is cast to. Mode 0
 * removes the launcher's add-icon tip, and mode 1 cancels and finishes the guide's activity. Any
 * other mode reports the process kill to analytics and kills this process.
 */
package com.welrovan.os14.launcher

import android.app.Activity
import android.view.View
import com.umeng.analytics.MobclickAgent

// The type of owner depends on mode.
internal class MultiActionClickListener(private val owner:Any, private val mode:Int):View.OnClickListener{

    override fun onClick(v: View?) {
        // A mode paired with an owner of a different type throws ClassCastException at the cast.
        when(mode){
            0->{
                (owner as ShowGuideTipsRunnable).apply {
                    // The tip is removed only while it is attached to a
                    // ShortcutAndWidgetContainer; a detached tip is left alone.
                    if(Launcher.accessAddIconTipView(launcher).parent!=null&&Launcher.accessAddIconTipView(launcher).parent is ShortcutAndWidgetContainer){
                        layoutParent.removeView(Launcher.accessAddIconTipView(launcher))
                    }
                }
            }
            1->{
                (owner as IOSGuideFragmentFour).apply {
                    // RESULT_CANCELED is set before finish so the caller receives it.
                    activity!!.setResult(Activity.RESULT_CANCELED)
                    activity!!.finish()
                }

            }
            else->{
                val myPid = android.os.Process.myPid()
                (owner as DragLayerAnimationCallback).apply {
                    // The analytics agent is told first, since nothing runs after killProcess on
                    // its own pid.
                    MobclickAgent.onKillProcess(
                        (onFinishAnimationRunnable as LauncherStateTransitionAnimation).mLauncher as Launcher
                    )
                    android.os.Process.killProcess(myPid)
                }

            }
        }
    }
}
