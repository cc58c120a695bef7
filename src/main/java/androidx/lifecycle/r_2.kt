package androidx.lifecycle

import android.app.ProgressDialog
import androidx.documentfile.provider.DocumentFile
import app.handlers.ThemeDetailAdapter
import app.jalrovik.handlers.saveConfigsCoroutine
import app.studio.ui.IconPackDialogFragment
import app.studio.ui.LogoFragment
import app.studio.ui.extractZip
import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import storage.getIconPackPath
import java.io.File

/**
 * The icon studio's pick callbacks, and 1: the theme detail screen's recommended themes are loaded (its list
 * shows them, on the main thread). 3: a long press on an app of the per-app picker saves the
 * sub-config being edited (sub_configs.json and its file) and returns to the pack's config.
 * 5: the pack picker hands the picked archive on and closes. 6: the logo sheet takes the picked
 * pack: "Default" is the studio's own icons, an archive is unpacked to icon_studio/iconpack/<name>;
 * the pack's icons are then read again and the preview redrawn.
 */
class r_2(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val adapter = target as ThemeDetailAdapter
                adapter.activity.runOnUiThread { adapter.notifyDataSetChanged() }
            }
            3 -> {
                val activity = target as MainActivity
                if (activity.selectedFlow.value == null) return
                activity.lifecycleScope.launch(Dispatchers.IO) { saveConfigsCoroutine(activity, true) }
            }
            5 -> {
                val fragment = target as IconPackDialogFragment
                fragment.actionCallback?.invoke(value as DocumentFile)
                fragment.dismiss()
            }
            6 -> {
                val fragment = target as LogoFragment
                val document = value as DocumentFile
                val activity = fragment.requireActivity() as MainActivity
                val name = (document.name ?: return).substringBeforeLast(".zip")
                fragment.binding.textView.text = "当前IconPack: $name"
                if (name == "Default") {
                    activity.configFlow.update { it?.copy(iconPack = "") }
                    activity.lifecycleScope.launch(Dispatchers.IO) { reload(activity, "") }
                    return
                }
                val dialog = ProgressDialog(activity).apply {
                    setMessage(name)
                    show()
                }
                val zip = File(activity.cacheDir, document.name!!)
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    extractZip(File(getIconPackPath(activity, name)), fragment, document, zip, dialog, name)
                    reload(activity, name)
                }
            }
        }
    }

    private suspend fun reload(activity: MainActivity, pack: String) {
        activity.iconRepository.value.also {
            it.iconPack = pack
            it.load(activity)
        }
        withContext(Dispatchers.Main) { activity.refreshPreviewThrottled() }
    }
}
