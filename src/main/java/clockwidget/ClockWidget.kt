package clockwidget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextClock
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Clock widget (kind 8017): the time. */
class ClockWidget(context: Context, attrs: AttributeSet? = null) : LauncherKKWidgetHostView(context, attrs) {
    init {
        val clock = TextClock(context)
        clock.format12Hour = "HH:mm"
        clock.format24Hour = "HH:mm"
        clock.gravity = Gravity.CENTER
        clock.textSize = 32f
        addView(clock, FrameLayout.LayoutParams(-1, -1))
    }
}
