package com.lib.request.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The request library's background pool for writing downloads and unpacking previews. */
object ThreadPoolUtils {
    @JvmField
    val executor: ExecutorService = Executors.newFixedThreadPool(3)
}
