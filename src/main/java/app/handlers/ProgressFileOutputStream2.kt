/*
 * After each write to the file, adds the byte count to its DownloadTask's bytesWritten and
 * publishes that running total as progress.
 */
package app.handlers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ProgressFileOutputStream2(val owner: DownloadTask, file: File) : FileOutputStream(file) {
    @Throws(IOException::class)
    override fun write(buffer: ByteArray, byteOffset: Int, byteCount: Int) {
        super.write(buffer, byteOffset, byteCount)
        owner.bytesWritten += byteCount
        owner.reportProgress(owner.bytesWritten)
    }
}
