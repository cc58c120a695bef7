/*
 * A widget host view that adds its clock when built.
 */
package clockwidget

import android.content.Context
import android.util.AttributeSet
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Clock widget (kind 8017): the time. */
class ClockWidget(context: Context, attrs: AttributeSet? = null) : LauncherKKWidgetHostView(context, attrs) {
    init {
        // HH:mm is a 24-hour pattern, so 9:15 pm reads 21:15.
        addClock("HH:mm", 32f)
    }
}
