/*
 * Downloads one theme archive in the background for ThemeDetailActivity, moves its download button
 * through states and percentages, and then starts a BaseDownloadTask that unpacks the archive into
 * a folder named after it. The constructor resolves the URL and the local file, and onPreExecute
 * sets the button to state 1. doInBackground streams the response through
 * ProgressFileOutputStream2, whose writes add to bytesWritten and call reportProgress.
 * onProgressUpdate turns that running total into a percentage of totalBytes, and onPostExecute
 * shows the unpacking text and hands the archive on. bytesWritten and totalBytes are the state
 * shared by the stream and the progress callback.
 */
package app.handlers

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import com.welrovan.os14.launcher.R
import com.welrovan.theme.store.ThemeDetailActivity
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URL
import java.net.URLConnection
import themedownload.BaseDownloadTask

class DownloadTask(
    private val activity: ThemeDetailActivity,
    fileURL: String,
    path: String,
    context: Context?
) : AsyncTask<Any?, Any?, Any?>() {
    private var context: Context? = null
    private val tag = "DownLoaderTaskUtil"
    private lateinit var url: URL
    private lateinit var file: File
    private var totalBytes = 0
    var bytesWritten = 0

    init {
        if (context != null) {
            this.context = context
        }

        if (!File(com.bumptech.glide.e_2.f_2).exists()) {
            // mkdir creates only the last directory of path, not any missing parents.
            File(path).mkdir()
        }
        try {
            this.url = URL(com.lib.request.ServerAddress.of(fileURL))
            // The local name is the last segment of the URL's file part, so /themes/blue.zip
            // becomes blue.zip under path. If this fails, url and file stay uninitialized.
            // doInBackground then fails on url, catches it and returns 0, and onPostExecute takes
            // the failed branch.
            val fileName = File(this.url.file).name
            this.file = File(path, fileName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun doInBackground(vararg params: Any?): Any? {
        var contentDownloadedSize: Long = 0
        try {
            val urlConnection: URLConnection?
            try {
                urlConnection = url.openConnection()
                if (urlConnection == null) return contentDownloadedSize
                // contentLength is -1 when the server sends no length.
                totalBytes = urlConnection.contentLength
            } catch (e: Exception) {
                e.printStackTrace()
                return contentDownloadedSize
            }

            val file = this.file
            // An existing file whose length equals the server's is not fetched again, and 0 is
            // returned, yet onPostExecute still unpacks that file. Any other length, including a
            // server length of -1, downloads again over it.
            if (file.exists()) {
                val localFileLength = if (file.exists()) {
                    val inputStream = FileInputStream(file)
                    val bytes = inputStream.available().toLong()
                    inputStream.close()
                    bytes
                } else {
                    0
                }
                // The local file already has the full length
                if (localFileLength == totalBytes.toLong()) {
                    file.name
                    return contentDownloadedSize
                }
            }
            val outFile =
                ProgressFileOutputStream2(
                    this,
                    file
                )
            // This two-value update is ignored, because onProgressUpdate only acts on single
            // values.
            publishProgress(0, totalBytes / 1024)
            contentDownloadedSize = try {
                copyStream(urlConnection.getInputStream(), outFile).toLong()
            } catch (e: Exception) {
                // The output is closed and the exception is passed to the outer catch, which
                // leaves the returned count at 0.
                outFile.close()
                throw e
            }
            // A short copy is only logged; the partial file is kept and still handed on for
            // unpacking.
            if (contentDownloadedSize != totalBytes.toLong() && totalBytes != -1) {
                Log.e(
                    tag,
                    "Download incomplete bytesCopied=$contentDownloadedSize, length$totalBytes"
                )
            }
            outFile.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return contentDownloadedSize
    }

    protected override fun onPreExecute() {
        val activity = this.activity
        val binding = activity.binding
        binding.downloadButton.setState(1)
    }

    protected override fun onPostExecute(result: Any?) {
        result as Long?
        run {
            val activity = this.activity
            val binding = activity.binding
            // These steps run for every finished task, whether or not any bytes arrived.
            binding.downloadButton.setProgress(100)
            activity.binding.downloadButton.setState(3)
            val binders = activity.binding
            val unpackingText =
                activity.getResources().getString(R.string.theme_detail_unpacking_text)
            val progressButton = binders.downloadButton
            progressButton.currentText = unpackingText
            progressButton.invalidate()
        }
        if (!this.isCancelled && this::file.isInitialized) {
            val basePath = this.file.path
            val fileName =
                this.file.name
            val packageName =
                fileName.split(".")
            object : BaseDownloadTask(
                basePath,
                com.bumptech.glide.e_2.f_2 + packageName[0] + "/",
                this.context
            ) {
                // Unpacked, the theme is in place and the button offers Apply; a zip that cannot be
                // read (nothing or not all of it came) shows that the download failed, and a tap
                // tries again.
                override fun onFinished(result: Long?) {
                    super.onFinished(result)
                    val button = activity.binding.downloadButton
                    button.setState(if (result != null) 2 else 0)
                    if (result == null) {
                        button.currentText = activity.getString(R.string.theme_detail_download_failed)
                        button.invalidate()
                    }
                }
            }.execute(*arrayOfNulls(0))
        } else if (!this::file.isInitialized) {
            // No URL, nothing fetched: the download failed, and a tap tries again.
            val button = activity.binding.downloadButton
            button.setState(0)
            button.currentText = activity.getString(R.string.theme_detail_download_failed)
            button.invalidate()
        }
    }

    protected override fun onProgressUpdate(vararg values: Any?) {
        val progress = values[0] as Int
        // Only single-value updates from the stream are shown. A zero or unknown (-1) total is
        // skipped so the percentage never divides by zero or goes negative.
        if (values.size == 1 && this.totalBytes > 0) {
            val activity = this.activity
            val binding = activity.binding
            // The values are the bytes written so far. For example, 500,000 of 2,000,000 bytes
            // gives 50,000,000 / 2,000,000 = 25 percent. The Long product avoids the Int overflow
            // that would start once progress passes about 21.4 MB.
            val progressNum = (progress * 100L / this.totalBytes).toInt()
            binding.downloadButton.setProgress(progressNum)
            val binding2 = activity.binding
            val progressButton = binding2.downloadButton
            progressButton.setProgressText(
                "",
                progress * 100.0f / this.totalBytes
            )
        }
    }

    fun reportProgress(vararg values: Any) {
        // publishProgress is protected in AsyncTask, so this public wrapper lets
        // ProgressFileOutputStream2 publish from the worker thread.
        super.publishProgress(*values)
    }

    companion object {
        /**
         * Errors are printed rather than thrown, so a broken read returns the bytes copied so far.
         * Closing the buffered stream also closes the ProgressFileOutputStream2 passed in. Chunks
         * shorter than 8192 bytes reach it only when the buffer fills or flushes, so progress can
         * trail the bytes read.
         */
        private fun copyStream(from: InputStream, to: ProgressFileOutputStream2): Int {
            val buf = ByteArray(8192)
            var total = 0
            val fromFile = BufferedInputStream(from, 8192)
            val toFile = BufferedOutputStream(to, 8192)
            try {
                var r: Int
                while ((fromFile.read(buf, 0, buf.size).also { r = it }) != -1) {
                    toFile.write(buf, 0, r)

                    total += r
                }
                toFile.flush()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    toFile.close()
                    fromFile.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return total
        }
    }
}
