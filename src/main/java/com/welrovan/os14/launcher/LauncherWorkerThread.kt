/*
 * Runs one blocking job on its own named thread. In locale mode, it writes the locale, then the
 * mcc and mnc, to the private file "launcher.preferences" in the order that LocaleLoadTask reads
 * them. Any other mode deletes a widget id through the given host.
 */
package com.welrovan.os14.launcher

import android.content.Context

import java.io.DataOutputStream
import java.io.FileNotFoundException
import java.io.IOException

internal class LauncherWorkerThread private constructor(private val mode: Int, private val target: Any?, private val action: Any, name: String) : Thread(name) {

    companion object {
        internal const val TYPE_SAVE_LOACLE = 0
    }

    constructor(launcher: Launcher?, config: Launcher.LocaleConfiguration) : this(TYPE_SAVE_LOACLE, launcher, config, "WriteLocaleConfiguration")
    /**
     * type is passed straight through, so any value other than 0 selects widget deletion. The
     * widget info becomes target and the host becomes action.
     */
    constructor(host: LauncherAppWidgetHost, pendingWidget: LauncherAppWidgetInfo, type: Int) : this(type, pendingWidget, host, "deleteAppWidgetId")

    override fun run() {
        when (mode) {
            TYPE_SAVE_LOACLE -> {
                val context = target as Launcher
                val config = action as Launcher.LocaleConfiguration
                val icon = Launcher.sBackgroundIconBelow
                var output: DataOutputStream? = null
                try {
                    output = DataOutputStream(context.openFileOutput("launcher.preferences", Context.MODE_PRIVATE))
                    output.writeUTF(config.locale)
                    output.writeInt(config.mcc)
                    output.writeInt(config.mnc)
                    output.flush()
                } catch (ignored: FileNotFoundException) {
                } catch (ignored: IOException) {
                    context.getFileStreamPath("launcher.preferences").delete()
                } finally {
                    try {
                        // The stream is closed whether or not the write succeeded, and close
                        // errors are ignored.
                        output?.close()
                    } catch (e: IOException) {
                    }

                }
            }
            else -> {
                val pendingWidget = target as LauncherAppWidgetInfo
                val widgetHost = action as LauncherAppWidgetHost
                widgetHost.deleteAppWidgetId(pendingWidget.appWidgetId)
            }
        }
    }
}
