package com.galnerel.edit.studio.bean

import androidx.annotation.Keep

/** A per-app override: key names the app, name the sub-config file it is stored in. */
@Keep
data class SubConfigs(
    var key: String = "",
    var name: String = "",
)
