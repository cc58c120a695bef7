/*
 * Starts the Launcher's image pick flow on click; the callback it hands over shows the stored
 * bitmap, records the stored path as the widget's background name and asks an OSBasicWidget host
 * to refresh.
 */
package com.welrovan.os14.launcher.widget

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.welrovan.os14.launcher.Launcher
import com.welrovan.os14.widget.OSBasicWidget
import imageselect.ActivityImagePickObservable

class ComposeGalleryClickListener(
    val widgetView: ComposeWidgetView,
    val imageView: ImageView,
    val bitmap: Bitmap,
    val path: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        ((widgetView.context as ActivityImagePickObservable) as Launcher).startImagePick(object :
            Function0<Unit> {
            override fun invoke() {
                imageView.setImageBitmap(bitmap)
                widgetView.backgroundName = path
                (widgetView.hostWidget as? OSBasicWidget)?.updateData()
            }
        })
    }
}
