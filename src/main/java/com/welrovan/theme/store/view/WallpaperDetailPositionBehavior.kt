/*
 * Keeps a ViewPager2 placed directly below a RecyclerView sibling in the CoordinatorLayout, moving
 * it whenever that list moves.
 */
package com.welrovan.theme.store.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class WallpaperDetailPositionBehavior : CoordinatorLayout.Behavior<View>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        (child as ViewPager2)
        return dependency is RecyclerView
    }

    /**
     * For example, list y 120 and height 600 give pager y 720. Returning true reports the change.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View):
            Boolean {
        (child as ViewPager2).y = dependency.y + dependency.measuredHeight
        return true
    }

}
