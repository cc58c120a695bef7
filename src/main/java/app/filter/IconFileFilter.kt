package app.filter

import java.io.File
import java.io.FileFilter
import java.util.Locale

/** Accepts the image files (png, jpg, jpeg, webp) that can serve as textures and decorations. */
class IconFileFilter : FileFilter {
    override fun accept(file: File): Boolean {
        if (!file.isFile) return false
        return file.extension.lowercase(Locale.ROOT) in setOf("png", "jpg", "jpeg", "webp")
    }
}
