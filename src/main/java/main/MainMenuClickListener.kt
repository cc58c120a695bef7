/*
 * Kind 1 asks the activity's name dialog to save the pack, and any other kind imports a pack
 * archive. Import registers a one-off document picker and unpacks the chosen zip into a folder
 * named after the archive, under the activity's pack folder. When that folder then holds
 * configs.json, it becomes the current pack and its icons are reloaded.
 */
package main

import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.galnerel.edit.studio.MainActivity
import java.io.File
import java.util.zip.ZipInputStream

/**
 * The editor's menu buttons. 1, save: asks for the pack's name and saves it there (the name
 * dialog). 0, import: the user picks a pack archive (as export writes it), which is unpacked into
 * icon_studio/configs/<archive name> and opened.
 */
class MainMenuClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> activity.showNameDialog("保存IconPack")
            else -> {
                // The variable is declared first so that the callback, which runs later, can
                // unregister the launcher it belongs to after its one result.
                var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
                launcher = activity.activityResultRegistry.register("icon_studio_import", ActivityResultContracts.OpenDocument()) { uri ->
                    launcher?.unregister()
                    // A cancelled pick gives a null uri and leaves the current pack as it was.
                    if (uri == null) return@register
                    // For example, a last segment "primary:Download/Blue.zip" gives the name
                    // "Blue"; with no segment, the name is "IconPack".
                    val name = (uri.lastPathSegment ?: "IconPack").substringAfterLast('/').substringBeforeLast(".zip")
                    val dir = File(activity.path(), name)
                    activity.contentResolver.openInputStream(uri)?.use { input ->
                        ZipInputStream(input).use { zip ->
                            var entry = zip.nextEntry
                            while (entry != null) {
                                val out = File(dir, entry.name)
                                // Entries outside the pack's folder are skipped
                                if (!entry.isDirectory && out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                                    out.parentFile?.mkdirs()
                                    // ZipInputStream's copyTo reads only up to the end of the
                                    // current entry. Directory entries are skipped, because mkdirs
                                    // creates their folders.
                                    out.outputStream().use { zip.copyTo(it) }
                                }
                                entry = zip.nextEntry
                            }
                        }
                    }
                    // Files already unpacked stay on disk even when configs.json is missing, but
                    // the pack is not opened.
                    if (!File(dir, "configs.json").exists()) {
                        Toast.makeText(activity, "不是IconPack", Toast.LENGTH_SHORT).show()
                        return@register
                    }
                    activity.configName = name
                    // Clearing the flag marks the pack as saved, which the export button checks
                    // before it zips.
                    activity.needsNewIconPack = false
                    activity.loadIcons(true)
                }
                // The picker offers only documents with the zip MIME type.
                launcher.launch(arrayOf("application/zip"))
            }
        }
    }
}
