package listeners

import android.widget.RadioGroup
import app.store2.ShapeSelectionFragment

/**
 * A choice in a radio group, picked by kind. Kind 1: the fill of ShapeSelectionFragment's shape (its option group):
 * the icon's own colour (fixed), none, translucent white, white, or the colour picked last (custom); the icons are
 * drawn again with it.
 */
class AdManager(private val target: Any, private val kind: Int) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            1 -> {
                val fragment = target as ShapeSelectionFragment
                val settings = fragment.settings!!
                settings.useDefaultColor = checkedId == 2131364262
                when (checkedId) {
                    2131363377 -> settings.color = 0
                    2131364558 -> settings.color = -1996488705
                    2131364270 -> settings.color = -1
                }
                fragment.loadBitmaps()
            }
        }
    }
}
