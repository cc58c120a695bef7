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
}
