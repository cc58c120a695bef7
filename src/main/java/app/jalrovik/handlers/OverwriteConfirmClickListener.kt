/*
 * Positive button of the overwrite prompt. It starts the replacing save on an IO coroutine in the
 * activity's lifecycleScope, passing the target directory, the shared name Ref and the scratch
 * copy, which may be null.
 */
package app.jalrovik.handlers

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import com.galnerel.edit.studio.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

class OverwriteConfirmClickListener(
    private val toCopy: MainActivity,
    private val toConfigDir: File,
    private val activity: MainActivity,
    private val configName: Ref.ObjectRef<kotlin.String>,
    private val configDir2: File?,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        toCopy.lifecycleScope.launch(Dispatchers.IO) {
            replaceConfigCopyCoroutine(toConfigDir, toCopy, activity, configName, configDir2)
        }
    }
}
