package app.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextClock
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Day clock widget (kind 8019): the weekday over the time. */
class DayClockView(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    init {
        val clock = TextClock(context)
        clock.format12Hour = "EEEE\nHH:mm"
        clock.format24Hour = "EEEE\nHH:mm"
        clock.gravity = Gravity.CENTER
        clock.textSize = 32f
        addView(clock, FrameLayout.LayoutParams(-1, -1))
    }
}
