/*
 * Moves binding.viewPager to match the selected tab's tag: LOGO_TAB, BACKGROUND_TAB and GLOBAL_TAB
 * select pages 0, 1 and 2. Any other tag leaves the page unchanged, and unselecting or reselecting
 * a tab does nothing.
 */
package app.jalrovik.handlers

import com.google.android.material.tabs.TabLayout
import com.galnerel.edit.studio.MainActivity
import java.util.Objects

class MainTabSelectedListener(private val entity: MainActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val activity = entity
        Objects.toString(tab.text)

        val tag = tab.tag
        when(tag) {
            activity.LOGO_TAB -> {
                activity.binding.viewPager.currentItem = 0
            }

            activity.BACKGROUND_TAB -> {
                activity.binding.viewPager.currentItem = 1
            }

            activity.GLOBAL_TAB -> {
                activity.binding.viewPager.currentItem = 2
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
