/*
 * On the first qualifying nested scroll, records the app bar's measured size and moves a
 * HeadScrollListener onto the CustomRecyclerView that started the scroll. onStartNestedScroll
 * returns false on every path, so this behavior never takes part in the nested scroll itself. It
 * only captures headerHeight, headerView, its layout params and appBarWidth, and swaps scroll
 * listeners. A weak reference keeps the installed listener reachable so the previous recycler's
 * own listener can be handed back.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.welrovan.theme.R
import m7.ThemeFlags
import n7.HeadScrollListener
import java.lang.ref.WeakReference

@RequiresApi(Build.VERSION_CODES.M)
class WallpaperDetailHeadBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Acts as a one-time latch: once a positive height is stored, later calls return at the first
     * check.
     */
    var headerHeight = 0
    var headerLayoutParams: ViewGroup.LayoutParams? = null
    var appBarWidth = 0
    var headerView: View? = null

    val collapseOffset = context.resources.getDimension(R.dimen.recycle_view_header_height)
    val expandOffset = context.resources.getDimension(R.dimen.top_bar_layout_height)

    init {
        context.resources.getDimensionPixelOffset(R.dimen.recycle_view_header_height)
        context.resources.getDimensionPixelOffset(R.dimen.top_bar_layout_height)
    }

    /**
     * Held weakly so this behavior does not keep a detached listener or its recycler alive.
     */
    var listenerRef: WeakReference<HeadScrollListener>? = null

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // Throws ClassCastException if the behavior is attached to any other view type.
        val topLayout = child as ThemeAppBarLayout
        // Skips capture on a vertical scroll when the space outside the scrolling child can hold
        // the whole bar. For example, coordinator 2000, child 1500 and bar 400 give 500 >= 400, so
        // capture is skipped.
        return if (((axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0 &&
                    coordinatorLayout.height - directTargetChild.height >= topLayout.height) ||
            headerHeight > 0) {
            false
        } else {
            headerHeight = topLayout.measuredHeight
            topLayout.measuredHeight
            headerView = topLayout.findViewById(R.id.wallpaper_type_layout)
            headerLayoutParams = headerView?.layoutParams
            appBarWidth = topLayout.measuredWidth
            if (target is CustomRecyclerView) {
                val scrollListener = listenerRef?.get()
                if (scrollListener != null) {
                    // This recycler already carries the head listener, so nothing is reinstalled.
                    if (scrollListener.recycler == target) {
                        return false
                    } else {
                        // Hand the previous recycler its own listener back before switching.
                        scrollListener.listener?.let {
                            scrollListener.recycler?.setOnScrollListener(it)
                        }
                    }
                }
                // When the flag is off, the previous recycler still gets its listener back, but no
                // new head listener is installed and listenerRef keeps the old one.
                if (ThemeFlags.useHeadListener) {
                    HeadScrollListener(this, target).apply {
                        target.setOnScrollListener(this)
                        listenerRef = WeakReference(this)
                    }
                }
            }
            false
        }
    }

}
