package com.lib.request

/** A document served by the config server: its version and its list of nodes (read by Gson). */
class JsonResult<T> {
    var version: String? = null
    var nodes: ArrayList<T>? = null
}
