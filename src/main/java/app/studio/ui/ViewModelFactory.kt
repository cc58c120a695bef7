/*
 * Builds an IconFolderViewModel for the given folder name. Asking for any other ViewModel class
 * throws IllegalArgumentException.
 */
package app.studio.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val application: Application,
    private val folderName: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(IconFolderViewModel::class.java)) {
            return IconFolderViewModel(application, folderName) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
