package com.welrovan.os14.launcher.widget

import android.content.Context
import android.util.AttributeSet
import com.welrovan.os14.widget.OSBasicWidget

/** The newer compose widget (kind 8033): a built-in widget whose look (its type, stored per widget id) is chosen by the user. */
open class NewComposeWidgetView(context: Context, attrs: AttributeSet?) : OSBasicWidget(context, attrs)
