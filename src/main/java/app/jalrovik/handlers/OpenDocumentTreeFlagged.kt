/*
 * Extends the document-tree picker so its intent requests read, write and persistable URI grants.
 * setFlags replaces any flags the base contract had set on the intent.
 */
package app.jalrovik.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts

class OpenDocumentTreeFlagged : ActivityResultContracts.OpenDocumentTree() {
    override fun createIntent(context: Context, input: Uri?): Intent =
        super.createIntent(context, input).also { intent ->
            intent.setFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            )

            }
}
