/*
 * Holds one freestyle clock widget's description: name, preview and download locations, font, its
 * layers, and a default span of 2 by 2.
 */
package com.welrovan.os14.launcher.widget

import androidx.annotation.Keep

@Keep
class ClockFreeStyleBean {
    var version: Int = 1
    var name: String = ""
    var preview_name = ""
    var preivewUrl: String = ""
    var download_url: String = ""
    var layer: Array<ClockFreeStyleLayerBean> = arrayOf()
    var span_x: Int = 2
    var span_y: Int = 2
    var font = ""

    companion object {
        const val sLastVersion = 1
    }
}
