package adjust

import listeners.OnValueChangeListener

/** Told a named adjustment of an editor sheet when its seekbar moves (the raw progress). */
interface AdjustListener : OnValueChangeListener {
    fun applyAdjustment(adjustName: String, progress: Float)

    override fun onValueChanged(name: String, progress: Int) = applyAdjustment(name, progress.toFloat())
}
