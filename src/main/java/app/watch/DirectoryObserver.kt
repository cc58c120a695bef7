package app.watch

import android.os.FileObserver

/** Watches one folder for the FileObserver events in mask and hands each to listener. */
@Suppress("DEPRECATION")
class DirectoryObserver(
    private val listener: (Int, String?) -> Unit,
    path: String,
    mask: Int,
) : FileObserver(path, mask) {
    override fun onEvent(event: Int, path: String?) {
        listener(event, path)
    }
}
