package app.handlers

import android.view.View
import android.widget.AdapterView
import com.welrovan.theme.store.WallpaperLocalView as MineWallpaperView

/**
 * The taps of the MINE page's wallpaper grid (mineView). The grid's first cell is the gallery
 * (WallpaperClickListener action 1); the wallpapers follow it. WallpaperClickListener counts two
 * leading cells (gallery, system chooser), so grid position n is its position n + 1.
 */
class WallpaperSection(val mineView: MineWallpaperView) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (position == 0) {
            WallpaperClickListener(this, 1, 0).onClick(view)
        } else {
            WallpaperClickListener(this, 0, position + 1).onClick(view)
        }
    }
}
