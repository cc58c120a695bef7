package app.studio.ui

/** Told which option of an editor tab's grid was tapped. */
interface EditorListener {
    fun onSelected(item: OptionEvent)
}
