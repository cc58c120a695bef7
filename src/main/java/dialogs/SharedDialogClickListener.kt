package dialogs

import android.content.DialogInterface
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.galnerel.edit.studio.MainActivity

/** Dialog buttons; 1, the storage dialog's OK: opens the folder picker (the grant is kept by its result). */
class SharedDialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                ((target as MainActivity).permissionLauncher as ActivityResultLauncher<Uri?>).launch(null)
            }
        }
    }
}
