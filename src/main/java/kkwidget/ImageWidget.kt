/*
 * Fills the host view with a single image view; appWidgetId is only stored here.
 */
package kkwidget

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Image widget (kind 8102): one picture, filling the widget. */
class ImageWidget(context: Context, val appWidgetId: Int) : LauncherKKWidgetHostView(context) {
    val imageView = ImageView(context)

    init {
        // CENTER_CROP keeps the picture's aspect ratio and trims what overflows, so it covers the
        // view without distortion.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView, FrameLayout.LayoutParams(-1, -1))
    }
}
