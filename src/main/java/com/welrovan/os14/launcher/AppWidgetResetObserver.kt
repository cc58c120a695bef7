/*
 * Observes content changes in one of two modes chosen by the constructor. In clock mode, each
 * change hands the stored clock to DigitalClock.onFormatChanged. In the other mode, it reads a
 * Launcher through weakReference and calls Launcher.onAppWidgetReset only while that launcher is
 * still reachable.
 */
package com.welrovan.os14.launcher

import android.database.ContentObserver
import android.os.Handler

import java.lang.ref.WeakReference

internal class AppWidgetResetObserver : ContentObserver {
    private var mode = MODE_APPWIDGET_RESET

    /**
     * Holds the DigitalClock in clock mode. In the handler mode, it must be set to a
     * WeakReference<Launcher> before a change arrives, because onChange casts it to that type.
     */
    var weakReference: Any? = null

    constructor(handler: Handler) : super(handler) {
        mode = MODE_APPWIDGET_RESET
    }

    /**
     * Handler() binds to the calling thread's Looper, so this constructor needs a thread that has
     * one, and onChange is delivered there.
     */
    constructor(clock: DigitalClock) : super(Handler()) {
        mode = MODE_DIGITALCLOCK
        weakReference = clock
    }

    override fun onChange(selfChange: Boolean) {
        when (mode) {
            MODE_DIGITALCLOCK -> {
                DigitalClock.onFormatChanged(weakReference as DigitalClock)
            }
            else -> {
                val launcher = (weakReference as WeakReference<Launcher>).get()
                if (launcher != null) {
                    Launcher.onAppWidgetReset(launcher)
                }
            }
        }

    }
    companion object {
        private val MODE_APPWIDGET_RESET = 0

        private val MODE_DIGITALCLOCK = 1
    }
}
