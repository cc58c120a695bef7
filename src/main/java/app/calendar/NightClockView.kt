package app.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextClock
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Night clock widget (kind 8020): the time, dim on black. */
class NightClockView(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    init {
        val clock = TextClock(context)
        clock.format12Hour = "HH:mm"
        clock.format24Hour = "HH:mm"
        clock.gravity = Gravity.CENTER
        clock.textSize = 32f
        clock.setTextColor(0xFF8A8A8A.toInt())
        clock.setBackgroundColor(0xFF000000.toInt())
        addView(clock, FrameLayout.LayoutParams(-1, -1))
    }
}
