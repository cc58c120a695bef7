package app.store2

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import themeinfo.ThemeWallpaperInfo

/** A store wallpaper's page; its like button (ClickDispatcher 8) toggles the favourite and the count. */
class WallpaperItemFragment : Fragment() {
    lateinit var wallpaperInfo: ThemeWallpaperInfo
    lateinit var binding: Binding

    /** The page's like icon and count. */
    class Binding(val likeIcon: ImageView, val likeCountText: TextView)
}
