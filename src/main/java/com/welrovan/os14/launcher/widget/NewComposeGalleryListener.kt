/*
 * Receives a picked image for a NewComposeWidgetView and queues a WidgetImageRunnable on
 * MainExecutor. The runnable gets the uri, mask bitmap, name and ImageView. A null uri is dropped.
 */
package com.welrovan.os14.launcher.widget

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.welrovan.os14.launcher.WidgetImageRunnable
import util.MainExecutor
import app.adapter.ImagePickListener

class NewComposeGalleryListener(
    val composeWidgetView: NewComposeWidgetView,
    val iv: ImageView,
    val maskBitmap: Bitmap?,
    val name: String
) : ImagePickListener {
    override fun onImagePicked(uri: Uri?) {
        if (uri != null) {
            MainExecutor.execute(WidgetImageRunnable(composeWidgetView, uri, maskBitmap, name, iv, 2))
        }
    }

}
