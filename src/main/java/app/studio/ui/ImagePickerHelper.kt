package app.studio.ui

import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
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

    /** Opens the photo picker through launcher for the given media type. */
    @JvmStatic
    fun launchPicker(
        builder: PickVisualMediaRequest.Builder,
        mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType,
        launcher: ActivityResultLauncher<PickVisualMediaRequest>
    ) {
        launcher.launch(builder.setMediaType(mediaType).build())
    }
}
