package androidx.window.layout.adapter.sidecar

import android.content.Context
import android.widget.Toast

/** Posted UI jobs; 18: a failed overwrite of an icon pack is told to the user with its reason. */
class b_2(private val kind: Int, private val target: Any, private val value: Any?) : Runnable {
    override fun run() {
        when (kind) {
            18 -> Toast.makeText(target as Context, "覆盖失败: " + (value as Throwable).message, Toast.LENGTH_SHORT).show()
        }
    }
}
