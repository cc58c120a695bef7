package storeui

import com.welrovan.theme.store.ThemePreviewActivity

/**
 * A preview job ended (type 0: the theme preview's icons were drawn again): its list shows them,
 * on the main thread. An error is only printed.
 */
class PreviewRefreshHandler(private val target: Any, private val type: Int) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        error?.printStackTrace()
        if (type == 0) {
            val activity = target as ThemePreviewActivity
            activity.runOnUiThread { activity.adapter.notifyDataSetChanged() }
        }
    }
}
