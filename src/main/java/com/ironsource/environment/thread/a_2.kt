package com.ironsource.environment.thread

import android.content.Context
import android.widget.Toast

/** Posted UI jobs; 6: a failed save of an icon pack is told to the user with its reason. */
class a_2(private val kind: Int, private val target: Any, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> Toast.makeText(target as Context, "保存失败: " + (value as Throwable).message, Toast.LENGTH_SHORT).show()
        }
    }
}
