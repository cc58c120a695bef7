/*
 * Shows the battery percentage from ACTION_BATTERY_CHANGED intents. Construction reads the last
 * sticky one, attaching registers a receiver that shows each later one, and detaching unregisters
 * it.
 */
package battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Battery widget (kind 8096): the battery level in percent, kept up to date while on screen. */
class BatteryWidget(context: Context) : LauncherKKWidgetHostView(context) {
    val levelText = TextView(context)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showLevel(intent)
        }
    }

    init {
        levelText.gravity = Gravity.CENTER
        levelText.textSize = 28f
        addView(levelText, FrameLayout.LayoutParams(-1, -1))
        // With a null receiver, registerReceiver only returns the current sticky intent, so a
        // level shows before the view is attached.
        showLevel(context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)))
    }

    /** A missing level or scale shows "--%". */
    fun showLevel(intent: Intent?) {
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val scale = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
        // Integer division truncates: a level of 2 on a scale of 3 shows 66%.
        levelText.text = if (level < 0 || scale <= 0) "--%" else "${level * 100 / scale}%"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showLevel(context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED)))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Undoes the registration made on attach, so no receiver stays after the view leaves the
        // window.
        context.unregisterReceiver(receiver)
    }
}
