/*
 * Shows or hides the tab bar and pagers whenever the option groups change. They stay visible while
 * the first group's main fragment is missing or not added, and are hidden once it is added.
 */
package app.jalrovik.handlers

import android.view.View
import com.galnerel.edit.studio.MainActivity

suspend fun collectFooterState(entity: MainActivity) {
    entity.optionGroupsFlow.collect { items ->
        val fragment = items[0].mainFragment

        if (fragment == null || !fragment.isAdded) {
            entity.binding.tabLayout.visibility = View.VISIBLE
            entity.binding.viewPager.visibility = View.VISIBLE
            // viewPager is touched only after viewPagerHolder reports it initialized, so an
            // emission that arrives before setup leaves it alone.
            if (entity.viewPagerHolder.isInitialized()) {
                entity.viewPager.visibility = View.VISIBLE
            }
        } else {
            entity.binding.tabLayout.visibility = View.GONE
            entity.binding.viewPager.visibility = View.GONE
            if (entity.viewPagerHolder.isInitialized()) {
                entity.viewPager.visibility = View.GONE
            }
        }
    }
}
