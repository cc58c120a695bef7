/*
 * Confirms the name typed into a save-as dialog and stores the trimmed name in the shared Ref.
 * When an active config exists, it copies that config to a scratch directory. The save then runs
 * on an IO coroutine, or behind an overwrite prompt if a config with that name already exists. The
 * Ref lets the later listeners and coroutines read the same name.
 */
package app.jalrovik.handlers

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

class NameInputClickListener(
    private val configName: Ref.ObjectRef<kotlin.String>,
    private val nameInput: EditText,
    private val activity: MainActivity,
    private val configDir: String,
    private val toCopy: MainActivity,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        configName.element = nameInput.text.toString().trim()
        // A name made only of spaces trims to empty and is rejected with a toast before any file
        // is touched.
        if (configName.element.isEmpty()) {
            Toast.makeText(activity, "请输入有效的名称", Toast.LENGTH_SHORT).show()
            return
        }

        val toConfigDir = File(configDir, configName.element)
        var tempDir: File? = null
        if (!toCopy.needsNewIconPack) {
            // 复制配置文件

            tempDir = File(activity.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs", "temp")

            val configDir2 = File(
                activity.getExternalFilesDir(null)?.absolutePath + "/icon_studio/configs",
                toCopy.configHolder.value?.title
            )

            // Clearing the scratch directory first keeps files from an earlier copy out of this
            // one.
            if (tempDir.exists()) tempDir.deleteRecursively()

            tempDir.mkdirs()

            configDir2.copyRecursively(tempDir, false)
        }

        if (toConfigDir.exists()) {
            // 如果存在相同名称的配置文件，询问是否覆盖
            MaterialAlertDialogBuilder(toCopy, R.style.AlertDialogTheme)
                .setTitle("警告")
                .setMessage("该名称已存在，是否覆盖？")
                .setPositiveButton(
                    "覆盖",
                    OverwriteConfirmClickListener(
                        toCopy,
                        toConfigDir,
                        activity,
                        configName,
                        tempDir
                    )
                )
                .setNegativeButton("取消", null)
                .show()
        } else {
            // Runs on IO in the activity's lifecycleScope, so the save is cancelled if that
            // lifecycle is destroyed. tempDir is null when no config was copied.
            toCopy.lifecycleScope.launch(Dispatchers.IO) {
                configCopyCoroutine(toConfigDir, toCopy, activity, configName, tempDir)
            }
        }
    }
}
