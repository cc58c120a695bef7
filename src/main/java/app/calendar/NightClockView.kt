package app.calendar

import android.content.Context
import android.util.AttributeSet
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Night clock widget (kind 8020): the time, dim on black. */
class NightClockView(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    init {
        val clock = addClock("HH:mm", 32f)
        clock.setTextColor(0xFF8A8A8A.toInt())
        clock.setBackgroundColor(0xFF000000.toInt())
    }
}
