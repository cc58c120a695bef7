/*
 * Shows four tabs (theme, wallpapers, live cards and icon packs) whose strip and view pager are
 * kept in step through selectTab and the page-change listener. tabViews holds one slot per tab
 * index, starting as four nulls. Lifecycle calls reach the tab views through these slots:
 * onActivityResult goes to slot 1, theme changes go to slots 0 and 3, and onStart resumes every
 * TabView. A non-exported receiver for the mine and favorite data-change actions is registered in
 * onCreate and unregistered in onDestroy.
 */
package app.store2

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.calendar.FileUtils
import databinding.ThemeFragmentBinding
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.MineIconPackView
import com.welrovan.theme.store.WallpaperLocalView as MineWallpaperView
import com.welrovan.theme.store.TabView
import com.welrovan.theme.store.fragment.MineRegisterReceiver
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView

class MineFragment : BaseStoreFragment() {
    lateinit var binding: ThemeFragmentBinding
    private var wallpaperRecycler: MineWallpaperRecyclerView? = null
    private var registerReceiver: MineRegisterReceiver? = null

    lateinit var themeName: String

    /**
     * Indexed by tab. The methods below skip slots that are still null or hold another view type.
     */
    val tabViews = ArrayList<View?>()

    /**
     * Moves the pager with smooth scrolling and also sets the tab strip, so tapping a tab leaves
     * both showing the same index.
     */
    fun selectTab(index: Int) {
        binding.viewPager.setCurrentItem(index, true)
        binding.tabs.setCurrentTab(index)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the wallpaper tab's view receives activity results. The size check avoids an index
        // error if onCreateView has not filled the list yet.
        if (tabViews.size > 1) {
            if (tabViews[1] is MineWallpaperView) {
                val mineWallpaperView = tabViews[1] as MineWallpaperView
                mineWallpaperView.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cached so that onResume can tell whether the current theme changed while the fragment
        // was away.
        themeName = ThemeUtils.getCurrentThemeName(context)
        registerReceiver = MineRegisterReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_mine_data_change")
        intentFilter.addAction("action_favorite_data_change")
        try {
            // If registration throws, the error is printed and the fragment goes on without the
            // broadcasts.
            ContextCompat.registerReceiver(requireContext(), registerReceiver!!, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.theme_fragment, container, false) as ThemeFragmentBinding
        val theme = getString(R.string.theme_theme)
        binding.tabs.addTab(0, theme, Runnable {
            selectTab(0)
        })
        val wallpaper = getString(R.string.label_wallpapers)
        binding.tabs.addTab(1, wallpaper, Runnable {
            selectTab(1)
        })
        val widget = getString(R.string.live_cards)
        binding.tabs.addTab(2, widget, Runnable {
            selectTab(2)
        })
        val iconPacks = getString(R.string.icon_pack)
        binding.tabs.addTab(3, iconPacks, Runnable {
            selectTab(3)
        })
        binding.actionButton.visibility = View.GONE
        binding.themeSearch.visibility = View.GONE
        var tab = 0
        // Four placeholders, one per tab added above, so the index lookups in onActivityResult,
        // onResume and onStart work before any tab view exists.
        tabViews.add(null)
        tabViews.add(null)
        tabViews.add(null)
        tabViews.add(null)
        // Only the icon pack tab can be opened directly; everything else starts on the first tab
        if (arguments != null) {
            if (requireArguments().getInt("EXTRA_CURRENT_THEME", 0) == 3) {
                tab = 3
            }
        }

        binding.tabs.setCurrentTab(tab)
        val pager = binding.viewPager
        binding.tabs.setupWithPager(pager)
        // The adapter is set after setupWithPager, so the strip is already linked when the pages
        // appear.
        pager.adapter = ViewPagerAdapter(this)
        pager.addOnPageChangeListener(StorePageChangeListener(this))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Null only if onCreate did not run. Unregister errors, such as a receiver that never
            // registered, go to FileUtils.handleException.
            registerReceiver?.let {
                requireContext().unregisterReceiver(it)
            }
        } catch (e: Throwable) {
            FileUtils.handleException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        val currentTheme = ThemeUtils.getCurrentThemeName(context)
        // For example, if the theme was switched elsewhere, returning here updates the theme tab's
        // page and the icon pack view's name. If nothing changed, nothing happens.
        if (themeName != currentTheme) {
            themeName = currentTheme
            if (tabViews.size > 0 && tabViews[0] != null) {
                (tabViews[0] as TabView).onPageChanged(themeName)
            }
            if (tabViews.size > 3 && tabViews[3] != null) {
                (tabViews[3] as MineIconPackView).themeName = themeName
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. Null slots fail the is-check and are skipped.
        for (view in tabViews) {
            if (view is TabView) {
                (view as TabView).onResume()
            }
        }
    }
}
