/*
 * Drags a RecyclerView through translationY between 0 and minus getHeaderOffset() while the user
 * scrolls at the top of the list, then snaps it to one end with an OverScroller. At touch down it
 * records whether the list was already fully raised and enables ViewPager2 paging only when it was
 * not. onNestedPreScroll moves the list and consumes the scroll, and onNestedPreFling swallows
 * flings until the list is fully raised. onStopNestedScroll starts a 300 ms settle that a posted
 * TaskRunnable carries forward.
 */
package com.welrovan.theme.store.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.background.tasks.TaskRunnable
import com.welrovan.theme.R
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import m7.ThemeFlags
import java.lang.ref.WeakReference

class WallpaperDetailScrollBehavior(val context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Must be assigned before the first touch reaches onInterceptTouchEvent, or the lateinit read
     * there throws.
     */
    lateinit var viewPagerWeak: WeakReference<ViewPager2>
    /**
     * scrollState value meaning the list was fully raised at touch down; 0 means it was not.
     */
    val expandedState = 2

    var scrollState = 0

    val scroller: OverScroller

    init {
        if (ThemeFlags.useInterpolator) {
            val interpolator = PathInterpolator(0.3f, 0f, 0.1f, 1f)

            scroller = OverScroller(context, interpolator)
        } else {
            scroller = OverScroller(context)
        }
    }

    var settleRunnable: TaskRunnable? = null

    /**
     * Distance in pixels from the rest position to the fully raised one. Inside
     * WallpaperDetailPagerActivity it is header_height + contentLayout paddingTop - topBar height
     * + 224, e.g. 600 + 50 - 150 + 224 = 724. Elsewhere it is header_height truncated plus
     * ThemeFlags.toPx(context, 6f). It is recomputed on every call.
     */
    fun getHeaderOffset(): Int {
        val a = context
        return if (a is WallpaperDetailPagerActivity) {
            (a.resources.getDimension(R.dimen.header_height) +
                    a.binding.contentLayout.paddingTop -
                    a.binding.topBar.height + 4 +
                    220).toInt()
        } else {
            a.resources.getDimension(R.dimen.header_height).toInt() +
                    ThemeFlags.toPx(a, 6f)
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent):
            Boolean {
        (child as RecyclerView)
        // While a settle animation runs, every event is intercepted, so the list cannot be touched
        // until the animation finishes.
        return if (scroller.isFinished) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // Any position above the raised end, including a partial drag, counts as state 0.
                scrollState = if (child.translationY <= -getHeaderOffset()) {
                    expandedState
                } else {
                    0
                }
                // Paging between wallpapers is allowed only while the list is not fully raised.
                viewPagerWeak.get()?.isUserInputEnabled = scrollState == 0
                // A new touch cancels any pending settle frame.
                child.removeCallbacks(settleRunnable)
                settleRunnable = null
            }
            super.onInterceptTouchEvent(parent, child, ev)
        } else {
            true
        }
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        (child as RecyclerView)
        // Flings are consumed while the list is below the raised end or still settling, so the
        // content only flings once the list is fully raised.
        return if (child.translationY > -getHeaderOffset() || !scroller.isFinished) {
            true
        } else {
            super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        }
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        (child as RecyclerView)
        if (target is RecyclerView) {
            val manager = target.layoutManager
            if (manager is StaggeredGridLayoutManager) {
                // Only move the list while its content is scrolled to the very top.
                val firstChild = manager.getChildAt(0)
                val firstPosition = if (manager.childCount > 0 && firstChild != null) {
                    manager.getPosition(firstChild)
                } else {
                    0
                }
                // A null first child counts as being at the top.
                if (firstPosition == 0 && (firstChild == null || firstChild.top == target.paddingTop)) {
                    // Moves the list in three cases: it is partly raised and the finger goes
                    // either way, it is at rest and the finger moves up (dy > 0), or it is fully
                    // raised and the finger moves down (dy < 0). Otherwise the content scrolls
                    // normally.
                    if ((child.translationY < 0f && child.translationY > -getHeaderOffset()) || (child.translationY == 0f
                                && dy > 0) || (child.translationY <= -getHeaderOffset() && dy < 0)) {

                        val translation = child.translationY - dy
                        // Clamped only at 0. From -100 with dy 30 the list goes to -130, and from
                        // -10 with dy -30 it goes to 0. A large dy can push it past the raised end
                        // in one step.
                        child.translationY = if (translation <= 0f) translation else 0f

                        // Reporting all of dy as consumed stops the RecyclerView from scrolling
                        // its content during the move.
                        consumed[1] = dy
                    }
                }
            }
        }
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        (child as RecyclerView)
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        type: Int,
    ) {
        (child as RecyclerView)
        // Only a partial drag settles; a list at 0, or at or past the raised end, stays put.
        if (child.translationY != 0f && child.translationY > -getHeaderOffset()) {
            if (settleRunnable != null) {
                child.removeCallbacks(settleRunnable)
                settleRunnable = null
            }
            val runnable = TaskRunnable(this, child)
            settleRunnable = runnable
            if (scrollState == 0) {
                // Settles toward the raised end. With offset 724 and translation -300 the distance
                // is -424, ending at -724. toInt truncates toward zero, so -300.7 starts from
                // -300.
                val height = child.translationY.toInt()
                val distance = -getHeaderOffset() - height
                scroller.startScroll(0, height, 0, distance, 300)
                // computeScrollOffset returns true straight after startScroll, so the first frame
                // is posted.
                if (scroller.computeScrollOffset()) {
                    if (ThemeFlags.usePostOnAnimation) {
                        child.postOnAnimation(runnable)
                    } else {
                        child.post(runnable)
                    }
                }
            } else {
                // A gesture that began fully raised settles back to 0; for example, -300 scrolls
                // by +300.
                val height = child.translationY.toInt()
                scroller.startScroll(0, height, 0, -height, 300)
                if (scroller.computeScrollOffset()) {
                    if (ThemeFlags.usePostOnAnimation) {
                        child.postOnAnimation(runnable)
                    } else {
                        child.post(runnable)
                    }
                }
            }
            super.onStopNestedScroll(coordinatorLayout, child, target, type)
        }
    }

}
