package app.changeicon

import app.studio.ui.BackgroundFragment
import app.studio.ui.BlurFragment
import listeners.OnValueChangeListener

/**
 * Seekbar listener of the icon studio's sheets; kind names the sheet: 26 the background
 * shape, 27 the logo blur. Each
 * value undoes the shift the sheet applied when it filled the seekbar.
 */
class RoleHolder(val target: Any?, val kind: Int) : OnValueChangeListener {
    override fun onValueChanged(name: String, progress: Int) {
        when (kind) {
            26 -> {
                val background = (target as BackgroundFragment).background
                when (name) {
                    "angle" -> background.rotation = progress - 180f
                    "move_x" -> background.offset.dx = (progress - 50) / 100f
                    "move_y" -> background.offset.dy = (progress - 50) / 100f
                    "scale" -> background.size = progress / 100f
                }
            }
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
