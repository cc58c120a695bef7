/*
 * Describes one clock layer as a type string, its views and an optional position; toString prints
 * the position's width, height, x and y, and shows "null" when position is absent.
 */
package com.welrovan.os14.launcher.widget

import androidx.annotation.Keep

import com.lib.widgetbox.clockcalenderwidget.data.ViewInfo
import com.lib.widgetbox.clockcalenderwidget.data.ViewPosition

import java.util.ArrayList

@Keep
class ClockFreeStyleLayerBean {
    var type: String = ""

    var views: ArrayList<ViewInfo>? = null

    var position: ViewPosition? = null
    override fun toString(): String {
        return "width=${position?.width} " +
                "height=${position?.height} " +
                "x=${position?.x} " +
                "y=${position?.y}"
    }
}
