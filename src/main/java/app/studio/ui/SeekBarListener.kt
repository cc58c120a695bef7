package app.studio.ui

import listeners.OnValueChangeListener

/** A sheet's one listener for several seekbars: the progress and the seekbar's name. */
fun interface SeekBarListener : OnValueChangeListener {
    fun onProgress(progress: Int, tag: String?)

    override fun onValueChanged(name: String, progress: Int) = onProgress(progress, name)
}
