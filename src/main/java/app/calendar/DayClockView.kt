package app.calendar

import android.content.Context
import android.util.AttributeSet
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Day clock widget (kind 8019): the weekday over the time. */
class DayClockView(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    init {
        addClock("EEEE\nHH:mm", 32f)
    }
}
