package com.welrovan.os14.launcher.widget

import android.view.View
import android.widget.Toast
import com.welrovan.os14.widget.OSBasicWidget
import com.lib.request.Request

/**
 * The download of a compose widget style's files (WidgetDownloadClickListener): when they are in, the
 * widget takes the style (kept for its widget id) and the style list shows it chosen; either way the
 * loading view goes.
 */
class WidgetDownloadCallback(
    val dialogFragment: ComposeWidgetBottomDialogFragment,
    val loadingView: View,
    val name: String,
    val adapter: WidgetTypeAdapter
) : Request.DownloadCallback {
    override fun onSuc() {
        loadingView.post {
            loadingView.visibility = View.GONE
            val widget = dialogFragment.composeWidgetView
            com.bumptech.glide.e_2.Y(widget.context, (widget as OSBasicWidget).widgetId, name)
            widget.updateType(name)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onError() {
        loadingView.post {
            loadingView.visibility = View.GONE
            Toast.makeText(loadingView.context, "Download failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onProgress(curr: Long, all: Long) {
    }
}
