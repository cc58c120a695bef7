/*
 * Creates the target config directory and saves the named config into it. Any Exception is handed
 * to a UI-thread runnable instead of being propagated.
 */
package app.jalrovik.handlers

import com.galnerel.edit.studio.MainActivity
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun configCopyCoroutine(
    file: File,
    activity: MainActivity,
    activity2: MainActivity,
    name: Ref.ObjectRef<kotlin.String>,
    file2: File?
) {
    try {
        file.mkdirs()
        activity.saveConfig(activity2, file, name.element, file2)
    } catch (e: Exception) {
        activity.runOnUiThread(com.ironsource.environment.thread.a_2(6, activity2, e))
    }
}
