/*
 * Unpacks an icon-pack archive chosen as a DocumentFile into extractDir, then selects the pack by
 * name in MainActivity's configFlow. The document is first copied to the local zip file, since
 * ZipFile reads from a File; file entries are then streamed out one by one, each path passing
 * through d_2.n before it is written. Extraction runs in the caller's coroutine context; only the
 * dialog and config step switches to Dispatchers.Main.
 */
package app.studio.ui

import android.app.ProgressDialog
import androidx.documentfile.provider.DocumentFile
import files.FileCopier
import com.bumptech.glide.d_2
import com.galnerel.edit.studio.MainActivity
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * Unpacking runs only when extractDir is missing, so an existing directory counts as already
 * extracted. The dialog is dismissed either way; iconPack is updated unless extraction fails.
 */
suspend fun extractZip(
    extractDir: File,
    fragment: LogoFragment,
    src: DocumentFile,
    zip: File,
    dialog: ProgressDialog,
    name: String
) {
    // Set only when an entry fails the check; it stops the config update after the dialog closes.
    var failed = false
    if (!extractDir.exists()) {
        run unzip@{
            FileCopier.copyDocumentToFile(
                fragment.requireContext(),
                src,
                zip
            )
            val audioDirPath = extractDir.absolutePath
            val audioDir = File(audioDirPath)
            if (!audioDir.exists()) {
                audioDir.mkdirs()
            }
            val zipFile = ZipFile(zip)
            val entries: Enumeration<out ZipEntry?> = zipFile.entries()
            val buffer = ByteArray(1024)
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                // Directory entries are skipped; the folders a file needs are created from its own
                // path further down.
                if (entry!!.isDirectory()) {
                    continue
                }
                val outputFile = File(audioDirPath, entry.name)
                try {
                    d_2.n(outputFile, audioDirPath)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // an entry that fails the check ends the extraction, leaving the archive in place
                    zipFile.close()
                    audioDir.deleteRecursively()
                    failed = true
                    return@unzip
                }

                val outputStreamFile = File(audioDir, entry.name)
                val parentDir = outputStreamFile.parentFile
                if (!parentDir.exists()) {
                    parentDir.mkdirs()
                }
                val outStream = BufferedOutputStream(
                    FileOutputStream(
                        outputStreamFile
                    )
                )
                val inputStream = BufferedInputStream(zipFile.getInputStream(entry))
                var count: Int
                // read returns -1 at the end and otherwise the byte count, so a 1300-byte entry is
                // written as 1024 bytes and then 276; the one buffer is reused for every entry.
                while ((inputStream.read(buffer, 0, 1024).also { count = it }) != -1) {
                    outStream.write(buffer, 0, count)
                }
                inputStream.close()
                outStream.close()
            }
            zipFile.close()
            // The local copy is removed only after a full extraction; runCatching keeps a failing
            // delete from ending the function.
            runCatching { zip.delete() }
        }
    }
    withContext(Dispatchers.Main) {
        dialog.dismiss()
        if (failed) return@withContext
        // fragment.context must be a MainActivity here, or the cast throws.
        val mainActivity = fragment.context as MainActivity
        val config = fragment.context as MainActivity
        // The new config is a copy of the current value with only iconPack changed; the value must
        // be non-null.
        mainActivity.configFlow.update {
            config.configFlow.value!!.copy(
                iconPack = name
            )
        }
    }
}
