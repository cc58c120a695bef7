package listeners

/** Told the raw progress of a named seekbar (SeekbarContainerView) whenever it changes. */
interface OnValueChangeListener {
    fun onValueChanged(name: String, progress: Int)
}
