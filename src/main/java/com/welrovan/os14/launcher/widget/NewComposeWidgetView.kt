package com.welrovan.os14.launcher.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.util.AttributeSet

/** The newer compose widget (kind 8033): the compose widget's parts in the newer look. */
open class NewComposeWidgetView(context: Context, attrs: AttributeSet?) : ComposeWidgetView(context, attrs) {
    override fun createBatteryReceiver(): BroadcastReceiver = NewComposeWidgetBatteryReceiver(this)
}
