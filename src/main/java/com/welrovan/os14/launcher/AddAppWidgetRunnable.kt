/*
 * Completes a pending app widget add on the launcher, reading container and screen from its
 * pending add info, then exits spring-loaded drag mode.
 */
package com.welrovan.os14.launcher

import android.app.Activity
import android.appwidget.AppWidgetHostView

internal class AddAppWidgetRunnable (val appWidgetId: Int,val resultCode:Int, val layout:AppWidgetHostView, val launcher:Launcher): Runnable {
    override fun run() {
        Launcher.accessCompleteAddAppWidget(
            launcher, appWidgetId, Launcher.accessPendingAddInfo(launcher).container,
            Launcher.accessPendingAddInfo(launcher).screenId,
            layout, Launcher.accessPendingAddWidgetInfo(launcher)
        )
        // Any result code other than RESULT_CANCELED counts as a successful add.
        launcher.exitSpringLoadedDragModeDelayed(resultCode != Activity.RESULT_CANCELED, false)

    }
}
