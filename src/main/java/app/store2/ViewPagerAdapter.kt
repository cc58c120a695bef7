package app.store2

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import com.welrovan.theme.store.MineIconPackView
import com.welrovan.theme.store.MineThemeTabView
import com.welrovan.theme.store.TabView
import com.welrovan.theme.store.WallpaperLocalView

/**
 * The MINE page's tabs: themes, wallpapers (the own wallpapers, WallpaperLocalView), live cards and
 * icon packs. Each page is made when first shown and kept in the fragment's tabViews slot; the
 * live cards and icon packs pages stay empty (no code lists the user's live cards or icon packs).
 */
class ViewPagerAdapter(private val fragment: MineFragment) : PagerAdapter() {
    override fun getCount(): Int = fragment.tabViews.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = fragment.tabViews[position] ?: when (position) {
            0 -> MineThemeTabView(fragment.requireActivity(), null).apply {
                onCreateView(null)
                onPageChanged(fragment.themeName)
            }
            1 -> WallpaperLocalView(fragment.requireActivity()).apply { onCreateView(null) }
            3 -> MineIconPackView(fragment.requireContext()).apply { themeName = fragment.themeName }
            else -> TabView(fragment.requireContext())
        }.also {
            fragment.tabViews[position] = it
            // A tab made after the fragment started gets the onResume that onStart gives the others.
            if (it is TabView && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) it.onResume()
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
