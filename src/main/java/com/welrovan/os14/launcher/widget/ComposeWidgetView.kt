package com.welrovan.os14.launcher.widget

import android.content.Context
import android.util.AttributeSet
import com.welrovan.os14.widget.OSBasicWidget

/**
 * The compose widget (kind 8032): a built-in widget whose look (its type, stored per widget id)
 * is chosen by the user; its colours follow the icon theme (OSBasicWidget loads the colour pair
 * for it).
 */
open class ComposeWidgetView(context: Context, attrs: AttributeSet?) : OSBasicWidget(context, attrs)
