package com.welrovan.os14.launcher.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.welrovan.os14.launcher.Launcher

/** The newer compose widget (kind 8033): the compose widget's parts in the newer look. */
open class NewComposeWidgetView(context: Context, attrs: AttributeSet?) : ComposeWidgetView(context, attrs) {
    override fun createBatteryReceiver(): BroadcastReceiver = NewComposeWidgetBatteryReceiver(this)

    companion object {
        /**
         * A tap on one of the widget's images (WidgetClickListener 0): the launcher lets the user pick a picture
         * from the gallery, which goes into iv and is kept for the widget (NewComposeGalleryListener: WidgetImageRunnable's applyImage, off the main thread).
         */
        @JvmStatic
        fun onImageViewClick(iv: ImageView, view: NewComposeWidgetView) {
            (view.context as Launcher).pickGalleryImage(NewComposeGalleryListener(view, iv, null, "new_compose_image"))
        }
    }
}
