/*
 * A theme store page whose tabs depend on isSimpleStore: a single feed tab, or latest and
 * categories tabs. The built views go into tabViews, which backs the pager. The fragment listens
 * to the pager to keep the strip and currentPage in step. Builds whose package name contains
 * ".test" also get a store spinner and a test-mode switch. The shared testMode flag is loaded in
 * onCreate. The theme broadcast receiver is registered in onStart and unregistered in onStop.
 */
package app.store2

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.customization.ClickDispatcher
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.ThemeCategoryView
import com.welrovan.theme.store.ThemeLatestView
import com.welrovan.theme.store.config.ThemeConfigService
import com.welrovan.theme.store.fragment.ThemeRegisterReceiver
import com.welrovan.theme.store.view.ThemeFeedView
import kotlinx.coroutines.cancel
import databinding.ThemeFragmentBinding
import app.handlers.ViewPagerAdapter
import ui.toggle.TestModeToggleListener

class ThemeFragment : BaseStoreFragment(), ViewPager.OnPageChangeListener {
    lateinit var binding: ThemeFragmentBinding
    /**
     * Simple-store mode creates only feedView. Otherwise only latestView and categoryView are
     * created, so the rest stay null and each lifecycle method checks for that.
     */
    var latestView: ThemeLatestView? = null
    var categoryView: ThemeCategoryView? = null
    var feedView: ThemeFeedView? = null
    /**
     * A new instance is created and registered in each onStart, and onStop unregisters it.
     */
    private lateinit var receiver: BroadcastReceiver
    /**
     * Updated by onPageSelected, so selectPage does nothing when asked for the page already shown.
     */
    private var currentPage: Int = 0
    private val tabViews = ArrayList<View?>()

    fun selectPage(index: Int) {
        if (currentPage != index) {
            binding.viewPager.currentItem = index
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept in the companion object so it can be read without a fragment instance. It is false
        // when the preference was never set.
        testMode = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getBoolean("theme_test_mode", false)
        ThemeConfigService.refresh(context)
        activity?.window?.setBackgroundDrawable(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.theme_fragment,
            container,
            false
        ) as ThemeFragmentBinding
        ThemeUtils.getCurrentThemeName(context)
        // Cleared so that recreating the view does not add the pages to the list a second time.
        tabViews.clear()
        if (isSimpleStore) {
            feedView = ThemeFeedView(requireContext(), null)
        } else {
            latestView = ThemeLatestView(requireContext(), null)
            latestView!!.onCreateView(null)
            categoryView = ThemeCategoryView(requireContext())
            categoryView!!.onCreateView(null)
        }
        if (isSimpleStore) {
            currentPage = 0
            if (feedView != null) {
                tabViews.add(feedView)
                // The tab index matches the view's position in tabViews, which is the pager's page
                // order.
                binding.tabs.addTab(
                    currentPage,
                    getString(R.string.latest_themes),
                    Runnable { selectPage(0) })
            }
            binding.actionButton.visibility = View.GONE
        } else {
            currentPage = 0
            if (latestView != null) {
                tabViews.add(latestView)
                binding.tabs.addTab(
                    currentPage,
                    getString(R.string.latest_themes),
                    Runnable { selectPage(0) })
            }
            if (categoryView != null) {
                tabViews.add(categoryView)
                binding.tabs.addTab(
                    1,
                    getString(R.string.categories),
                    Runnable { selectPage(1) })
            }
            // Requires the parent fragment to be a ThemeStoreParentFragment. The click opens that
            // parent's tab 2.
            binding.actionButton.setOnClickListener(View.OnClickListener { view: View? ->
                val themeFragment = (parentFragment as ThemeStoreParentFragment?)!!
                themeFragment.selectTab(2)
            })
        }
        // The pages come straight from tabViews, so the adapter must be set after the list is
        // filled.
        binding.viewPager.adapter = ViewPagerAdapter(tabViews)
        binding.viewPager.currentItem = currentPage
        binding.tabs.setCurrentTab(currentPage)
        binding.viewPager.addOnPageChangeListener(this)
        val packageName = requireContext().packageName
        if (packageName.contains(".test", false)) {
            binding.themeSpinner.visibility = View.VISIBLE
            val storeNames = arrayOf(
                "Themes",
                "Themes2",
                "Xmodel_Color OS Themes",
                "Xmodel_Deep OS Themes"
            )
            val adapter = ArrayAdapter(
                requireContext(),
                R.layout.simple_spinner_item,
                storeNames
            )
            binding.themeSpinner.adapter = adapter

            val themePref = PreferenceManager.getDefaultSharedPreferences(
                requireContext()
            ).getString("theme_test_theme_name", "Theme1") ?: "Theme1"

            // "Theme1" is not among storeNames, so a missing preference or any unknown stored name
            // selects index 0.
            val themeIndex = storeNames.indexOf(themePref).let { if (it < 0) 0 else it }
            binding.themeSpinner.setSelection(themeIndex)
            // Picking a store saves its name and refreshes the theme config.
            binding.themeSpinner.onItemSelectedListener = ThemeSpinnerListener(this, storeNames)
            binding.testModeSwitch.visibility = View.VISIBLE
            // Mirrors the flag loaded in onCreate.
            binding.testModeSwitch.isChecked = testMode
            // TestModeToggleListener receives this fragment and the argument 1.
            binding.testModeSwitch.setOnCheckedChangeListener(TestModeToggleListener(this, 1))
        } else {
            binding.testModeSwitch.visibility = View.GONE
        }
        binding.themeSearch.setOnClickListener(ClickDispatcher(this, 7))
        val viewPager: ViewPager = binding.viewPager
        binding.tabs.setupWithPager(viewPager)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (latestView != null) {
            latestView!!.onDestroy()
        }
        if (feedView != null) {
            // feedView is cancelled as a coroutine scope, which stops any work it launched.
            feedView!!.cancel()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Keeps the tab strip and currentPage in step with swipes as well as with tab taps.
     */
    override fun onPageSelected(position: Int) {
        currentPage = position
        binding.tabs.setCurrentTab(position)
    }

    override fun onStart() {
        super.onStart()
        // Views are resumed on every start, before the receiver is registered.
        if (latestView != null) {
            latestView!!.onResume()
        }
        if (feedView != null) {
            feedView!!.onResume()
        }
        receiver = ThemeRegisterReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.welrovan.themeaction_uninstalled_theme")
        intentFilter.addAction("com.welrovan.themeaction_installed_theme")
        // The two theme actions report installed or uninstalled themes; "goto_categories_action"
        // is the third action handled.
        intentFilter.addAction("goto_categories_action")
        try {
            ContextCompat.registerReceiver(requireContext(), receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Throws if registration in onStart failed; the exception is printed and ignored.
            requireContext().unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * JvmField makes this a plain static field for Java callers.
         */
        @JvmField
        var testMode: Boolean = false
    }
}
