package app.studio.ui

/** Reloads a view model's file list when its watched folder reports a change. */
class FileChangeListener(private val viewModel: IconFolderViewModel, private val path: String) :
    (Int, String?) -> Unit {
    override fun invoke(event: Int, file: String?) {
        viewModel.loadFiles(path)
    }
}
