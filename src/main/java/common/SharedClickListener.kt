package common

import android.view.View
import com.galnerel.edit.studio.MainActivity
import com.galnerel.edit.studio.bean.ColorInfo
import util.ListUtils
import kotlin.random.Random

/** The editor's random button (10): a random plate shape and random plate and logo colours. */
class SharedClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            10 -> {
                val activity = target as MainActivity
                val config = activity.configFlow.value ?: return
                randomize(config)
                ListUtils.saveConfig(activity)
            }
        }
    }

    companion object {
        private val SHAPES = listOf("circle", "squircle", "ios_roundsq", "round_rectangle", "teardrop", "hexagon", "hive",
            "octagon", "round_pentagon", "stamp", "heart", "star")

        private fun color(random: Random) = String.format("#FF%06X", random.nextInt(0x1000000))

        /** Gives the config a random plate shape and fill, and a random logo colour. */
        @JvmStatic
        fun randomize(config: com.galnerel.edit.studio.bean.IconConfig, random: Random = Random.Default) {
            config.background.shape = SHAPES[random.nextInt(SHAPES.size)]
            config.background.fill = ColorInfo(hexCode = arrayListOf(color(random)))
            config.logo.colors = arrayListOf(ColorInfo(hexCode = arrayListOf(color(random))))
        }
    }
}
