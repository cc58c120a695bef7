/*
 * On click, zips every file under the current pack's folder into "<pack name>.zip" in the app's
 * external files folder. It keeps paths relative to the pack folder, then shows the zip's full
 * path in a toast.
 */
package main

import android.view.View
import android.widget.Toast
import com.galnerel.edit.studio.MainActivity
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The editor's export button (0): writes the saved pack's folder as icon_studio/export/<name>.zip. */
class MainButtonClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val dir = File(activity.path(), activity.configName)
                // If the pack was never saved, or its folder has no configs.json, nothing is
                // written and a notice asks the user to save first.
                if (activity.needsNewIconPack || !File(dir, "configs.json").exists()) {
                    Toast.makeText(activity, "需要先保存IconPack", Toast.LENGTH_SHORT).show()
                    return
                }
                val out = File(activity.getExternalFilesDir(null)?.absolutePath + "/icon_studio/export", activity.configName + ".zip")
                // mkdirs creates the export folder on first use, and the output stream overwrites
                // an earlier zip of the same name.
                out.parentFile?.mkdirs()
                // The folder is walked depth-first, and each file becomes one entry named by its
                // path inside the folder, for example <dir>/icons/a.png becomes icons/a.png;
                // folders get no entries of their own.
                ZipOutputStream(out.outputStream()).use { zip ->
                    dir.walkTopDown().filter { it.isFile }.forEach { file ->
                        zip.putNextEntry(ZipEntry(file.relativeTo(dir).path))
                        file.inputStream().use { it.copyTo(zip) }
                        zip.closeEntry()
                    }
                }
                Toast.makeText(activity, out.absolutePath, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
