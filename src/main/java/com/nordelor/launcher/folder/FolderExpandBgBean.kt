/*
 * Mutable bean of empty-string fields and one Int color.
 */
package com.nordelor.launcher.folder

import androidx.annotation.Keep

@Keep
class FolderExpandBgBean {
    var name: String = ""
    var previewUrl: String = ""
    var preview1: String = ""
    var preview2: String = ""
    /**
     * The literal exceeds Int range, so toInt() is needed.
     */
    var bg_color: Int = 0xFFFCCB00.toInt()
    var lt: String = ""
    var lb: String = ""
    var rt: String = ""
    var rb: String = ""
}
