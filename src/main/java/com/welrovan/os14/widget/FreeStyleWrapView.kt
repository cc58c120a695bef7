package com.welrovan.os14.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.welrovan.os14.launcher.LauncherKKWidgetHostView

/** Free-style widget (kind 8091): the frame holding the one view of the widget's chosen style. */
class FreeStyleWrapView(context: Context, attrs: AttributeSet?) : LauncherKKWidgetHostView(context, attrs) {
    @JvmField
    var styleView: View? = null
}
