package options

import android.view.View
import manager.ClockFaceHost

/**
 * One option of a customization section (a clock face, an icon colour, ...): its title, the layout of its tile,
 * how the tile shows it, and whether it is the one in use for host's section.
 */
interface ClockFaceItem {
    val title: String

    val layoutResId: Int

    fun bindThumbnailTile(view: View)

    fun isActive(host: ClockFaceHost): Boolean
}
