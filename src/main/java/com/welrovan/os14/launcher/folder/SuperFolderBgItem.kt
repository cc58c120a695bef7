/*
 * Plain data for one folder background item: a name, five image-name fields, a file path, download
 * and preview URLs, grid type, version and move action; @Keep retains it through code shrinking.
 */
package com.welrovan.os14.launcher.folder

import androidx.annotation.Keep

@Keep
class SuperFolderBgItem {
    var name: String? = null
    var bg_name: String = ""
    var lb_name: String = ""
    var lt_name: String = ""
    var rb_name: String = ""
    var rt_name: String = ""
    var filePath: String = ""
    var download_url: String? = null
    var previewUrl: String? = null
    var grid_type = 0
    var version = 1
    var move_action: String = ""
}
