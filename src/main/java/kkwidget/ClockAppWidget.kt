/*
 * Shows the time as 24-hour hours and minutes through the host view's addClock, at size 32.
 */
package kkwidget

import android.content.Context
import android.util.AttributeSet
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Clock widget (kind 8100): the time. */
class ClockAppWidget(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    init {
        addClock("HH:mm", 32f)
    }
}
