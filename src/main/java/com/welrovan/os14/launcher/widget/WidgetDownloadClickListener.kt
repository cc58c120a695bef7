/*
 * Handles a tap on a widget style. A style with no download url, or one whose resource file
 * already exists with content, is applied at once through e_2.Y, updateType and an adapter
 * refresh. Otherwise a toast is shown, the loading view is made visible, and the resource is
 * downloaded with a WidgetDownloadCallback.
 */
package com.welrovan.os14.launcher.widget

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.welrovan.os14.widget.OSBasicWidget
import com.lib.request.PrefUtils
import com.lib.request.Request
import java.io.File

class WidgetDownloadClickListener(
    val clockBean: ClockFreeStyleBean,
    val dialogFragment: ComposeWidgetBottomDialogFragment,
    val widgetType: Int,
    val adapter: WidgetTypeAdapter,
    val recyclerView: RecyclerView,
    val loadingView: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val name = clockBean.name
        var colorWidge = false
        // An empty download_url marks a style that needs no resource file.
        if (clockBean.download_url.isEmpty()) {
            colorWidge = true
        }
        if (colorWidge) {
            // composeWidgetView must also be an OSBasicWidget, or this cast throws
            // ClassCastException.
            e_2.Y(dialogFragment.requireContext(), (dialogFragment.composeWidgetView as OSBasicWidget).widgetId, name)
            dialogFragment.composeWidgetView.updateType(name)
            adapter.notifyDataSetChanged()
            return
        }
        // NewComposeWidgetView styles are stored under "new_color_widget_res", and all others use
        // the default resource location; both are keyed by the style name.
        var fileDir: File = if (dialogFragment.composeWidgetView is NewComposeWidgetView) {
            PrefUtils.getResFile(recyclerView.context, "new_color_widget_res", clockBean.name)
        } else {
            PrefUtils.getDefaultResFile(recyclerView.context, clockBean.name)
        }
        // Download the resource first when it is not cached yet
        if (!fileDir.exists() || (fileDir.exists() && fileDir.length() == 0L)) {
            Toast.makeText(recyclerView.context, "Loading", Toast.LENGTH_SHORT).show()
            loadingView.visibility = View.VISIBLE
            // The callback receives the loading view, name and adapter, the same pieces the direct
            // path uses to apply the style.
            Request.downloadResource(recyclerView.context, clockBean.download_url, fileDir, WidgetDownloadCallback(dialogFragment, loadingView, name, adapter))
        } else {
            e_2.Y(dialogFragment.requireContext(), (dialogFragment.composeWidgetView as OSBasicWidget).widgetId, name)
            dialogFragment.composeWidgetView.updateType(name)
            adapter.notifyDataSetChanged()
        }
    }

}
