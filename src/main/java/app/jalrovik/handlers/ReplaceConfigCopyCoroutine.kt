/*
 * Works like configCopyCoroutine, except that an existing target directory is deleted first so the
 * old config's files don't remain beside the new ones. Exceptions go to a UI-thread runnable.
 */
package app.jalrovik.handlers

import com.galnerel.edit.studio.MainActivity
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun replaceConfigCopyCoroutine(
    file: File,
    activity: MainActivity,
    activity2: MainActivity,
    name: Ref.ObjectRef<kotlin.String>,
    file2: File?
) {
    try {
        if (file.exists()) {
            file.deleteRecursively()
        }
        file.mkdirs()
        activity.saveConfig(activity2, file, name.element, file2)
    } catch (e: java.lang.Exception) {
        activity.runOnUiThread(androidx.window.layout.adapter.sidecar.b_2(18, activity2, e))
    }
}
