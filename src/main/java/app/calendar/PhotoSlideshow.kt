package app.calendar

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Photo slideshow widget (kind 8030): the pictures picked for this widget, one at a time. */
class PhotoSlideshow(context: Context, val appWidgetId: Int) : LauncherKKWidgetHostView(context) {
    val imageView = ImageView(context)

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView, FrameLayout.LayoutParams(-1, -1))
    }
}
