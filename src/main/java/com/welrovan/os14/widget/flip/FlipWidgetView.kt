package com.welrovan.os14.widget.flip

import android.content.Context
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/**
 * Flip clock widget (kinds 8026, 8027, 8028): hours and minutes as flip-card digits. style is 0
 * (2x2: hours over minutes), 1 (4x1) or 2 (4x2: hours beside minutes).
 */
class FlipWidgetView(context: Context, val appWidgetId: Int, val style: Int) : LauncherKKWidgetHostView(context) {
    init {
        val format = if (style == 0) "HH\nmm" else "HH  mm"
        addClock(format, 40f)
    }

    /** A tap turns the cards over once (ClickDispatcher.kt 1). */
    fun flip() {
        animate().rotationXBy(360f).setDuration(600L).start()
    }

    companion object {
        /** A removed flip clock's settings (under its id in "flip_widget_pref") go with it (Launcher66 1). */
        fun removeWidget(context: Context, id: Int) {
            context.getSharedPreferences("flip_widget_pref", Context.MODE_PRIVATE).edit().remove(id.toString()).commit()
        }
    }
}
