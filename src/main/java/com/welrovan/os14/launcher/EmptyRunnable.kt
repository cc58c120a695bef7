/*
 * A Runnable whose run does nothing, used wherever a no-op task is needed.
 */
package com.welrovan.os14.launcher

internal class EmptyRunnable : Runnable {
    override fun run() {

    }
}
