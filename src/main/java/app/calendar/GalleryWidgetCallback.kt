package app.calendar

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Photo widget (kinds 8023, 8024, 8025): a picture from the gallery, filling the widget. */
class GalleryWidgetCallback(context: Context, val appWidgetId: Long) : LauncherKKWidgetHostView(context) {
    val imageView = ImageView(context)

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView, FrameLayout.LayoutParams(-1, -1))
    }
}
