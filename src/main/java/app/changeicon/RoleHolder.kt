package app.changeicon

import app.studio.ui.BlurFragment
import listeners.OnValueChangeListener

/**
 * Seekbar listener of the icon studio's sheets; kind names the sheet: 27 the logo blur. Each
 * value undoes the shift the sheet applied when it filled the seekbar.
 */
class RoleHolder(val target: Any?, val kind: Int) : OnValueChangeListener {
    override fun onValueChanged(name: String, progress: Int) {
        when (kind) {
            27 -> {
                val blur = (target as BlurFragment).blur
                when (name) {
                    "angle" -> blur.angle = progress - 180f
                    "move_x" -> blur.offsetX = progress - 50f
                    "move_y" -> blur.offsetY = progress - 50f
                    "scale" -> blur.size = progress / 100f
                }
            }
        }
    }
}
