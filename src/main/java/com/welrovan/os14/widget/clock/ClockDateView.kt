package com.welrovan.os14.widget.clock

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextClock
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Clock and date widget (kind 8031): the time over today's date. */
class ClockDateView(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    init {
        val clock = TextClock(context)
        clock.format12Hour = "HH:mm\nEEE, d MMM"
        clock.format24Hour = "HH:mm\nEEE, d MMM"
        clock.gravity = Gravity.CENTER
        clock.textSize = 32f
        addView(clock, FrameLayout.LayoutParams(-1, -1))
    }
}
