package stroke

import listeners.OnValueChangeListener

/** Told a named value of the stroke sheet when its seekbar moves (the raw progress). */
interface StrokeChangeListener : OnValueChangeListener {
    fun onValueChanged(type: String, value: Float)

    override fun onValueChanged(name: String, progress: Int) = onValueChanged(name, progress.toFloat())
}
