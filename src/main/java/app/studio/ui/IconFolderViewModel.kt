/*
 * Lists the icon files in one folder under the app's external files directory and publishes their
 * names as OptionsItem values through files. The list is loaded once when the model is created. If
 * the folder already exists, a DirectoryObserver with a FileChangeListener watches it until the
 * model is cleared. A folder created later is not watched.
 */
package app.studio.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.JalroVikStore
import app.filter.IconFileFilter
import app.watch.DirectoryObserver
import java.io.File
import java.util.ArrayList

class IconFolderViewModel(
    application: Application,
    folderName: String
) : AndroidViewModel(application) {

    val repository = JalroVikStore().apply {
        context = application.applicationContext
    }

    val files = MutableLiveData<List<OptionsItem>>()

    private val directoryWatcher: DirectoryObserver?

    init {
        loadFiles(application.getExternalFilesDir(null).toString() + "/icon_studio/" + folderName)
        val path = getApplication<Application>().getExternalFilesDir(null)
            .toString() + "/icon_studio/" + folderName
        val listener = FileChangeListener(this, path)
        val directory = File(path)
        // Only watch the folder when it already exists
        directoryWatcher = if (directory.exists()) {
            DirectoryObserver(listener, directory.absolutePath, 1).apply {
                startWatching()
            }
        } else {
            null
        }
    }

    fun loadFiles(filePath: String) {
        val file = File(filePath)
        var items: List<OptionsItem> = emptyList()
        // A missing path, a plain file or a failed listing all publish an empty list. Every item
        // gets resource id 0.
        if (file.exists() && file.isDirectory) {
            val children = file.listFiles(IconFileFilter())
            if (children != null) {
                val list = ArrayList<OptionsItem>(children.size)
                for (child in children) {
                    list.add(OptionsItem(child.name, 0))
                }
                items = list
            }
        }
        // postValue lets this run off the main thread; observers receive the list afterwards.
        files.postValue(items)
    }

    override fun onCleared() {
        super.onCleared()
        directoryWatcher?.stopWatching()
    }
}
