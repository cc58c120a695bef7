package app.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Night clock widget (kind 8020): the time, dim on black. */
class NightClockView(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    /** The clock's fields as app.ads.TaskRunnable 11 fills them: two-digit hour and minute, English weekday and date. */
    @JvmField val hourText = TextView(context)
    @JvmField val minuteText = TextView(context)
    @JvmField val weekdayText = TextView(context)
    @JvmField val dateText = TextView(context)

    init {
        val clock = addClock("HH:mm", 32f)
        clock.setTextColor(0xFF8A8A8A.toInt())
        clock.setBackgroundColor(0xFF000000.toInt())
    }
}
