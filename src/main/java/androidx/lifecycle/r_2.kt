package androidx.lifecycle

import androidx.documentfile.provider.DocumentFile
import app.studio.ui.IconPackDialogFragment

/** The icon studio's pick callbacks; kind 5: the pack picker hands the picked archive on and closes. */
class r_2(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                val fragment = target as IconPackDialogFragment
                fragment.actionCallback?.invoke(value as DocumentFile)
                fragment.dismiss()
            }
        }
    }
}
