package androidx.constraintlayout.core.state

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.studio.ui.GlossyFragment
import com.galnerel.edit.studio.MainActivity
import listeners.OnValueChangeListener
import preview.TextViewHolder
import support.TickCallback

/**
 * The icon studio's callbacks. 9: the folder the user granted (icon_studio) is kept: its grant is
 * made persistent and its address saved as app_prefs/icon_studio_dir_uri (the pack picker reads
 * it). 12: the glossy sheet's seekbars (angle, opacity, radius). 13: a preview's clock shows the
 * time at each minute's tick.
 */
class a_2(private val target: Any, private val kind: Int) : ActivityResultCallback<Uri?>, OnValueChangeListener,
    TickCallback {

    override fun onActivityResult(result: Uri?) {
        when (kind) {
            9 -> {
                val activity = target as MainActivity
                val uri = result ?: return
                activity.contentResolver.takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                    .putString("icon_studio_dir_uri", uri.toString()).apply()
            }
        }
    }

    override fun onValueChanged(name: String, progress: Int) {
        when (kind) {
            12 -> {
                val glossy = (target as GlossyFragment).glossy
                // The inverse of the sheet's progress: angle + 180, opacity, radius * 100 + 100
                when (name) {
                    "angle" -> glossy.angle = progress - 180f
                    "opacity" -> glossy.opacity = progress.toFloat()
                    "radius" -> glossy.radius = (progress - 100f) / 100f
                }
            }
        }
    }

    override fun onTick() {
        if (kind == 13) {
            (target as TextViewHolder).updateTime()
        }
    }
}
