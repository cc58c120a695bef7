/*
 * Reflects battery broadcasts in a NewComposeWidgetView. The level is written as a percent label
 * and as the clip level of the battery image, and then configBatteryList is called.
 */
package com.welrovan.os14.launcher.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ClipDrawable
import android.os.BatteryManager

class NewComposeWidgetBatteryReceiver(
    val composeWidgetView: NewComposeWidgetView
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // When the extra is absent the level defaults to 100. Multiplying by 100 maps it onto
        // ClipDrawable's 0 to 10000 range, e.g. 42 becomes 4200.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100)
        composeWidgetView.batteryTextView?.setText("$level%")
        if (composeWidgetView.batteryClipView?.drawable is ClipDrawable) {
            (composeWidgetView.batteryClipView?.drawable as ClipDrawable).level = level * 100
        }
        composeWidgetView.configBatteryList()
    }
}
