/*
 * A callback whose constructor-fixed mode picks the action: mode 0 reports whether Resources are
 * in night mode, mode 1 ignores a ModuleBuilder, and any other mode passes an Int to
 * ColorSubScheme.c.
 */
package com.welrovan.os14.launcher

import android.content.res.Resources
import app.function.ActionCallback
import com.android.wallpaper.util.ColorSubScheme
import app.serial.module.ModuleBuilder

class TextViewHolder(private val mode: Int) : ActionCallback {

    override fun invoke(f: Any?): Any? {
        return when (mode) {
            0 -> {
                f as Resources
                // 48 masks the night bits of uiMode (UI_MODE_NIGHT_MASK), and 32 is
                // UI_MODE_NIGHT_YES, so a night-undefined or night-off value gives false.
                val systemTheme = f.configuration.uiMode
                (systemTheme and 48) == 32
            }
            1 -> {
                f as ModuleBuilder
                // Accepts a ModuleBuilder but leaves it untouched and returns Unit.
                Unit
            }
            else -> ColorSubScheme.c(f as Int)
        }
    }
}
