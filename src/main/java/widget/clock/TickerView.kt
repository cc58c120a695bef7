package widget.clock

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextClock
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Ticker clock widget (kind 8016): the time to the second. */
class TickerView(context: Context, attrs: AttributeSet? = null) : LauncherKKWidgetHostView(context, attrs) {
    init {
        val clock = TextClock(context)
        clock.format12Hour = "HH:mm:ss"
        clock.format24Hour = "HH:mm:ss"
        clock.gravity = Gravity.CENTER
        clock.textSize = 32f
        addView(clock, FrameLayout.LayoutParams(-1, -1))
    }
}
