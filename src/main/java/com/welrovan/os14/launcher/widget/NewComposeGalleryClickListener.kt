/*
 * Mirrors ComposeGalleryClickListener for NewComposeWidgetView: the image pick callback shows the
 * stored bitmap, stores the path as background name, then refreshes any host widget without a type
 * check.
 */
package com.welrovan.os14.launcher.widget

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.welrovan.os14.launcher.Launcher
import imageselect.ActivityImagePickObservable

class NewComposeGalleryClickListener(
    val widgetView: NewComposeWidgetView,
    val imageView: ImageView,
    val bitmap: Bitmap,
    val path: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        ((widgetView.context as ActivityImagePickObservable) as Launcher).startImagePick(object :
            Function0<Unit> {
            override fun invoke() {
                imageView.apply {
                    setImageBitmap(bitmap)
                    // The path is stored before updateData so the refresh reads the new background
                    // name.
                    widgetView.backgroundName = path
                    widgetView.hostWidget?.updateData()
                }
            }
        })
    }
}
