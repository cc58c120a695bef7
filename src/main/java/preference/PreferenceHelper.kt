package preference

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.welrovan.os14.launcher.LauncherKKWidgetHostView
import com.welrovan.os14.launcher.R

/** Search bar widget (kind 8081): a tap opens web search. */
class PreferenceHelper(context: Context) : LauncherKKWidgetHostView(context) {
    /** What a tap on the bar opens (colorswatch.ActionClickListener 14): web search, the one mode there is. */
    @JvmField
    var mode = defaultMode

    init {
        val bar = TextView(context)
        bar.setText(R.string.search_widget_hint)
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setPadding(32, 0, 32, 0)
        bar.setBackgroundColor(0xCCFFFFFF.toInt())
        bar.setTextColor(0xFF555555.toInt())
        addView(bar, FrameLayout.LayoutParams(-1, -1))
        setOnClickListener { openSearch() }
        bar.setOnClickListener { openSearch() }
    }

    /** Its close button hides the bar (ActionClickListener 8). */
    fun dismiss() {
        visibility = GONE
    }

    /** Opens web search; false when no app offers it. */
    fun openSearch(): Boolean {
        val intent = Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }

    companion object {
        /** The mode a bar starts with: web search. */
        @JvmField
        val defaultMode = 0

        /** Opens the search of mode. */
        @JvmStatic
        fun applyMode(helper: PreferenceHelper, mode: Int) {
            helper.mode = mode
            helper.openSearch()
        }

        /** The bar's ripple ended (TaskDispatcher.onComplete): the tap opens the bar's search. */
        @JvmStatic
        fun handleClick(helper: PreferenceHelper, context: Context) {
            applyMode(helper, helper.mode)
        }
    }
}
