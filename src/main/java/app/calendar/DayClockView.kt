package app.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Day clock widget (kind 8019): the weekday over the time. */
class DayClockView(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    /** The clock's fields as app.ads.TaskRunnable 10 fills them: two-digit hour and minute, English weekday and date. */
    @JvmField val hourText = TextView(context)
    @JvmField val minuteText = TextView(context)
    @JvmField val weekdayText = TextView(context)
    @JvmField val dateText = TextView(context)

    init {
        addClock("EEEE\nHH:mm", 32f)
    }
}
