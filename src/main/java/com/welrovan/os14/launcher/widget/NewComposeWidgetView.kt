package com.welrovan.os14.launcher.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.launcher.WidgetImageRunnable
import util.MainExecutor

/** The newer compose widget (kind 8033): the compose widget's parts in the newer look. */
open class NewComposeWidgetView(context: Context, attrs: AttributeSet?) : ComposeWidgetView(context, attrs) {
    override fun createBatteryReceiver(): BroadcastReceiver = NewComposeWidgetBatteryReceiver(this)

    /** The widget's image slot, above its parts: a tap picks its picture (WidgetClickListener 0); grey until one is kept. */
    @JvmField
    val imageView: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageDrawable(android.graphics.drawable.ColorDrawable(0xFFD1D1D6.toInt()))
    }

    init {
        imageView.setOnClickListener(WidgetClickListener(0, imageView, this))
        val size = (48 * resources.displayMetrics.density).toInt()
        (batteryTextView!!.parent as android.view.ViewGroup).addView(imageView, 0, android.widget.LinearLayout.LayoutParams(size, size))
    }

    /** Shows the picture kept for this widget (applyImage keeps it as new_compose_image<id>). */
    override fun setAppWidget(widgetId: Int) {
        super.setAppWidget(widgetId)
        val kept = context.getSharedPreferences("widget_cfg_pref_name", Context.MODE_PRIVATE)
            .getString("new_compose_image$widgetId", null) ?: return
        MainExecutor.execute(WidgetImageRunnable(this, android.net.Uri.parse(kept), null, "new_compose_image", imageView, 2))
    }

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
