/*
 * Selects an imported texture: it stores the name as the texture type, copies the source file into
 * the external icon_studio/texture folder and saves the config.
 */
package app.studio.ui

import com.galnerel.edit.studio.MainActivity
import files.FileCopier
import java.io.File
import util.ListUtils

class TextureImportAction(  private val fragment: TextureFragment) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        val path = p1
        val uri = p2
        fragment.texture.type = (path)
        val outputFile =
            File(fragment.requireContext().getExternalFilesDir(null).let { it?.absolutePath } + "/icon_studio/texture/" + path)
        // The file is copied only when the target is missing or empty, so an existing non-empty
        // file with the same name is kept.
        if (!outputFile.exists() || outputFile.length()
                .toInt() == 0
        ) {
            FileCopier.copy(File(uri), outputFile)
        }
        MainActivity.defaultZero
        ListUtils.saveConfig(fragment.requireContext())
    }
}
