/*
 * Builds the wallpaper blur with the application context and reports any Exception to the
 * analytics agent as a "dev_"-prefixed stack trace, so the exception does not escape the runnable.
 */
package com.welrovan.os14.launcher

import android.util.Log
import com.welrovan.theme.store.util.WallpaperUtils
import com.umeng.analytics.MobclickAgent

internal class BuildWallpaperBlurRunnable : Runnable {
    override fun run() {
        try {
            WallpaperUtils.buildWallpaperBlur(LauncherApplication.getContext())
        }catch (e:Exception){
            MobclickAgent.reportError(
                LauncherApplication.getContext(),"dev_"
                        +Log.getStackTraceString(e)
            )
        }


    }
}
