package app.calendar

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ImageView
import app.adapter.PhotosPickListener
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/**
 * Photo widget (kinds 8023, 8024, 8025): a picture from the gallery, filling the widget. Added from the widget list, it
 * asks for photos (Launcher.pickGalleryPhotos); the first one picked shows, kept for the widget ("gallery_widget_<id>").
 */
class GalleryWidgetCallback(context: Context, val appWidgetId: Long) : LauncherKKWidgetHostView(context), PhotosPickListener {
    val imageView = ImageView(context)

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView, FrameLayout.LayoutParams(-1, -1))
        context.getSharedPreferences("gallery_widget", 0).getString("gallery_widget_$appWidgetId", null)
            ?.let { show(Uri.parse(it)) }
    }

    private fun show(uri: Uri) {
        try {
            context.contentResolver.openInputStream(uri)?.use { imageView.setImageBitmap(BitmapFactory.decodeStream(it)) }
        } catch (e: java.io.IOException) {
            // the photo is gone: the widget stays empty
        }
    }

    override fun onPhotosPicked(uris: List<Uri>) {
        context.getSharedPreferences("gallery_widget", 0).edit().putString("gallery_widget_$appWidgetId", uris[0].toString()).apply()
        show(uris[0])
    }
}
