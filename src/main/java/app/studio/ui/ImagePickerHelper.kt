package app.studio.ui

import android.graphics.BitmapFactory
import java.io.File

/** Picked and stored images. */
object ImagePickerHelper {
    /** Whether path names a file that decodes as an image. */
    @JvmStatic
    fun isImage(path: String?): Boolean {
        if (path == null || !File(path).isFile) return false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }
}
