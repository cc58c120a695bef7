package kkwidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextClock
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Clock widget (kind 8100): the time. */
class ClockAppWidget(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    init {
        val clock = TextClock(context)
        clock.format12Hour = "HH:mm"
        clock.format24Hour = "HH:mm"
        clock.gravity = Gravity.CENTER
        clock.textSize = 32f
        addView(clock, FrameLayout.LayoutParams(-1, -1))
    }
}
