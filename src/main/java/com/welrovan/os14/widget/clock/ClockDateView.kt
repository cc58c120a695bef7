package com.welrovan.os14.widget.clock

import android.content.Context
import android.util.AttributeSet
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Clock and date widget (kind 8031): the time over today's date. */
class ClockDateView(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    init {
        addClock("HH:mm\nEEE, d MMM", 32f)
    }
}
