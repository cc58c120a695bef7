package imageresult

import app.studio.ui.DecorationFragment
import helpers.applyIconChanges
import java.io.File

/**
 * An image picked for the icon studio; 1: it is copied into icon_studio/decoration (unless a file
 * of that name is there) and becomes the current decoration's image.
 */
class ImageResultCallback(private val target: Any, private val kind: Int) : (String, String) -> Unit {
    override fun invoke(name: String, path: String) {
        when (kind) {
            1 -> {
                val fragment = target as DecorationFragment
                val out = File(fragment.requireContext().getExternalFilesDir(null)?.absolutePath + "/icon_studio/decoration/" + name)
                if (!out.exists() || out.length() == 0L) {
                    out.parentFile?.mkdirs()
                    File(path).copyTo(out, true)
                }
                fragment.decoration.name = name
                fragment.decoration.fileName = name
                fragment.decorationListAdapter.updateList(fragment.decorations)
                fragment.decorationListAdapter.notifyDataSetChanged()
                fragment.requireContext().applyIconChanges()
            }
        }
    }
}
