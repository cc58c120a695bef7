/*
 * Loads the saved locale configuration off the main thread. It then installs it on Launcher and
 * checks for a locale change on the main thread. It reads the private file "launcher.preferences"
 * as a UTF locale followed by two ints, the same order LauncherWorkerThread writes.
 */
package com.welrovan.os14.launcher

import android.os.AsyncTask

import java.io.DataInputStream
import java.io.FileNotFoundException
import java.io.IOException

internal class LocaleLoadTask(private val launcher: Launcher) : AsyncTask<Void, Any, Any>() {
    override fun doInBackground(vararg params: Void): Any {
        // Load locale
        val config = Launcher.LocaleConfiguration()
        // mcc and mnc start at -1, so a missing or unreadable file leaves -1 in both.
        config.mcc = -1
        config.mnc = -1

        val context = launcher
        val icon = Launcher.sBackgroundIconBelow
        var input: DataInputStream? = null
        try {
            input = DataInputStream(context.openFileInput("launcher.preferences"))
            config.locale = input.readUTF()
            config.mcc = input.readInt()
            config.mnc = input.readInt()
            input.close()
        } catch (ignored: FileNotFoundException) {
            // No saved configuration
        } catch (ignored: IOException) {
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                // Ignore
            }

        }

        // The configuration is returned even after a failed read. It can be partly filled, for
        // example with the locale read but mcc still -1.
        return config
    }

    /**
     * This runs on the main thread, and the new configuration is set before the change check reads
     * it.
     */
    override fun onPostExecute(result: Any?) {
        Launcher.setLocaleConfiguration(result as Launcher.LocaleConfiguration?)
        Launcher.checkForLocaleChange(launcher)
    }
}
