package kkwidget

import android.content.Context
import android.widget.AnalogClock
import android.widget.FrameLayout
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Analog clock widget (kind 8104): a clock face with hands. */
class AnalogClockView(context: Context) : LauncherKKWidgetHostView(context) {
    init {
        @Suppress("DEPRECATION")
        addView(AnalogClock(context), FrameLayout.LayoutParams(-1, -1))
    }
}
