package kkwidget

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.welrovan.os14.launcher.LauncherKKWidgetHostView
import java.util.Date

/** Agenda widget (kind 8021): today's date over the event at position in items (event titles). */
class AgendaWidget(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    private val dateText = TextView(context)
    private val eventText = TextView(context)

    var items: ArrayList<String> = ArrayList()
        set(value) {
            field = value
            showEvent()
        }

    var position: Int = 0
        set(value) {
            field = value
            showEvent()
        }

    init {
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER
        dateText.text = DateFormat.format("EEEE, d MMMM", Date())
        dateText.textSize = 18f
        column.addView(dateText)
        column.addView(eventText)
        addView(column, LayoutParams(-1, -1))
        showEvent()
    }

    /** An empty list (or a position past its end) shows no event. */
    private fun showEvent() {
        eventText.text = items.getOrNull(position) ?: ""
    }
}
