package app.common

import listeners.OnValueChangeListener

/** Told a named effect parameter of an editor sheet when its seekbar moves (the raw progress). */
interface ParamChangeListener : OnValueChangeListener {
    fun applyEffectParam(key: String, value: Float)

    override fun onValueChanged(name: String, progress: Int) = applyEffectParam(name, progress.toFloat())
}
