/*
 * Drives the wallpaper detail header list as it scrolls. Each visible header item is scaled by its
 * distance from the list's middle, and the scroll is reduced to a pair of first visible position
 * and a fraction of movement. While the list is not idle, that pair fake-drags the wallpaper and
 * preview pagers (only if the wallpaper pager is already fake-dragging) and updates the activity's
 * selected position. Sizes come from the activity's orientation helper and header adapter;
 * pagerScrollX, written by the page listener, is the pagers' current offset.
 */
package app.handlers

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.calendar.FileUtils
import com.welrovan.theme.store.WallpaperDetailPagerActivity
import kotlin.math.abs
import kotlin.math.floor

class WallpaperPagerScrollListener(val activity: WallpaperDetailPagerActivity) :
    RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Direction decides which fraction formulas apply when the first item is visible and
        // whether the drag amount is negated.
        val isLtr = ViewCompat.getLayoutDirection(recyclerView) == ViewCompat.LAYOUT_DIRECTION_LTR

        var percent = 0f
        // With fewer than two children the helper is null, so nothing is scaled, dragged or
        // selected.
        val helper = if (activity.getBinding().headerList.childCount > 1) activity.orientationHelper else null
        val layoutManager = helper?.let {
            // mid is the centre of the list's visible area along the scroll axis.
            val mid = it.startAfterPadding + it.totalSpace / 2
            // With one adapter item it is reset to full size with a bottom-centre pivot and
            // reported as (1, 0).
            val first = if (activity.getHeaderAdapter().itemCount == 1) {
                val child = activity.getBinding().headerList.getChildAt(0)
                child.pivotX = (activity.getHeaderAdapter().itemWidth.toFloat() / 2)
                child.pivotY = activity.getHeaderAdapter().itemHeight.toFloat()
                child.scaleX = 1f
                child.scaleY = 1f
                percent = 0f
                Pair(1, percent)
            } else if (activity.getHeaderAdapter().itemCount != 2) {
                val layoutManager = activity.wpHeaderLayoutManager
                val firstActiveItem = layoutManager.findFirstVisibleItemPosition()
                val visibleItemCount = activity.getBinding().headerList.childCount

                val displayMetrics = activity.resources.displayMetrics
                for (i in 0 until visibleItemCount) {
                    val child = activity.getBinding().headerList.getChildAt(i)
                    var start = it.getDecoratedStart(child).toFloat()
                    val end = start + it.getDecoratedMeasurement(child) / 2f
                    // position is the child's centre, floored to an int, e.g. start 100 and size
                    // 301 give 250.
                    var position = floor(end.toDouble()).toFloat().toInt()
                    // The first visible child decides how far the header has moved towards the next page.
                    if (i == 0) {
                        val isVirtualized = activity.isVirtualized
                        val centerR: Float
                        if (firstActiveItem == 0) {
                            // While item 0 is visible, the fraction compares position against
                            // centerR. With width 200, gap 20 and edge padding 40, centerL is 130;
                            // a first-item offset of 400 makes centerR 250.
                            val centerL =
                                (activity.getHeaderAdapter().itemWidth + activity.getHeaderAdapter().itemGap + activity.getHeaderAdapter().edgePadding) / 2f
                            centerR =
                                activity.getHeaderAdapter().firstItemOffset - activity.getHeaderAdapter().itemGap.toFloat() - centerL
                            if (isLtr) {
                                val calPercent = (position - centerR) * 1f
                                // E.g. position 300 gives (300 - 250) / (130 - 250), about -0.42.
                                percent = ((calPercent.div(centerL - centerR)))
                                // Left of centerR the fraction is measured over itemWidth plus
                                // three gaps instead, e.g. position 190 gives -60 / 260, about
                                // -0.23.
                                if (position < centerR) {
                                    percent = calPercent.div(
                                        activity.getHeaderAdapter().itemWidth + 3 * (activity.getHeaderAdapter().itemGap)
                                    )
                                } else {
                                    // For a non-virtualized list whose first visible item is third
                                    // from last, a non-positive fraction becomes 0 and a positive
                                    // one is kept.
                                    if (!isVirtualized && firstActiveItem == activity.getHeaderAdapter().itemCount - 3) {
                                        if (percent > 0f) {
                                        } else {
                                            percent = 0f
                                        }
                                    }
                                }
                            } else {
                                // Right-to-left mirrors the reference point from the right edge of
                                // the screen.
                                val center = displayMetrics.widthPixels.toFloat() - centerR
                                percent = (position - center).div(
                                    displayMetrics.widthPixels.toFloat() - centerL - centerR
                                )
                                if (position > center) {
                                    percent = (center - position).div(
                                        activity.getHeaderAdapter().itemWidth + 3 * (activity.getHeaderAdapter().itemGap)
                                    )

                                }
                            }
                        } else {
                            // Once item 0 has scrolled off, the reference point is the screen
                            // centre (integer half width); for the last two items of a
                            // non-virtualized list with two children, centerL is measured from the
                            // right edge instead.
                            val center = displayMetrics.widthPixels / 2

                            var centerL = activity.getHeaderAdapter().firstItemOffset - activity.getHeaderAdapter().itemGap.toFloat() -
                                    (activity.getHeaderAdapter().itemWidth + activity.getHeaderAdapter().itemGap * 2) / 2
                            if (activity.getBinding().headerList.childCount == 2 && !isVirtualized
                                && firstActiveItem == activity.getHeaderAdapter().itemCount - 2
                            ) {
                                centerL = (displayMetrics.widthPixels - activity.getHeaderAdapter().edgePadding - activity.getHeaderAdapter().itemGap -
                                        activity.getHeaderAdapter().itemWidth - (activity.getHeaderAdapter().itemWidth + activity.getHeaderAdapter().itemGap * 2) / 2).toFloat()
                            }
                            centerR =
                                if (isLtr) centerL else (displayMetrics.widthPixels - centerL)

                            // E.g. width 1080, centre 540, centerR 200 and position 370 give 0.5.
                            percent = ((position - centerR).toDouble() / (center - centerR)).toFloat()

                        }
                        if (!isVirtualized && firstActiveItem == activity.getHeaderAdapter().itemCount - 3) {
                            if (percent < 0f) {
                                // A negative fraction here is rebuilt from the distance to
                                // centerR, scaled by percentRValue and divided by the first-item
                                // offset less one gap.
                                val widthR =
                                    displayMetrics.widthPixels - activity.getHeaderAdapter().edgePadding - activity.getHeaderAdapter().itemGap -
                                            activity.getHeaderAdapter().itemWidth - (activity.getHeaderAdapter().itemWidth + activity.getHeaderAdapter().itemGap * 2) / 2
                                val percentR = (activity.getHeaderAdapter().itemWidth + 2 * activity.getHeaderAdapter().itemGap) / 2f
                                val percentRValue =
                                    (percentR - widthR) / (displayMetrics.widthPixels / 2 - widthR) - 1f
                                percent = (abs(position - centerR)) * percentRValue

                                percent =
                                    percent.div(activity.getHeaderAdapter().firstItemOffset - activity.getHeaderAdapter().itemGap.toFloat())
                            }
                        }
                    }
                    val count = activity.getHeaderAdapter().itemCount
                    val layoutManager = activity.wpHeaderLayoutManager
                    // For the adapter's last item the centre is recomputed from the view width
                    // rather than the decorated size, truncated to an int.
                    if (count == layoutManager.getPosition(child) + 1) {
                        start = it.getDecoratedStart(child).toFloat()
                        position = (start + child.width / 2).toInt()
                    }

                    // Shrink each header item by its distance from the middle of the list.
                    val childCenter = abs(position - mid).toFloat()
                    val positionLayoutManager = activity.wpHeaderLayoutManager
                    val factor: Float
                    val scaleMinPercent = 0.9425f
                    // The first adapter item scales between 0.9425 and 1 by how close its centre
                    // distance is to midS, the gap between mid and half its size.
                    if (positionLayoutManager.getPosition(child) == 0) {
                        val midS = abs(mid - (it.getDecoratedMeasurement(child) / 2))
                        factor = scaleMinPercent +
                                (1f - (abs(childCenter - midS)) / abs(mid - midS)) * 0.0575f
                    } else {
                        // Other items are full size at the middle and fall linearly to 0.9425 at
                        // distance mid or beyond; mid 540 and distance 270 give 0.97125.
                        factor = if (childCenter > mid) {
                            scaleMinPercent
                        } else scaleMinPercent + (1f - childCenter / mid.toFloat()) * (1f - scaleMinPercent)

                    }

                    // Clamps the scale into 0.9425 to 1.
                    var scale = scaleMinPercent.coerceAtLeast(factor)
                    scale = if (1f > scale) scale else 1f
                    child.scaleX = scale
                    child.scaleY = scale

                    // Pivot at bottom centre so items shrink towards their bottom edge.
                    child.pivotX = (activity.getHeaderAdapter().itemWidth / 2).toFloat()
                    child.pivotY = activity.getHeaderAdapter().itemHeight.toFloat()
                }

                // The fraction comes from the first visible child only, since it is set only when
                // i is 0.
                Pair(firstActiveItem, percent)
            } else {
                null
            }
            first
        }

        if (layoutManager != null) {
            // Scroll callbacks while the list is idle change neither the pagers nor the selection.
            if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                // E.g. a fraction of 0.25 at width 1080 gives -810.
                val scrollMax =
                    ((layoutManager.second - 1f) * activity.dm.widthPixels).toInt()
                // Drag both pagers along with the header list.
                if (activity.getBinding().wallpaperPager.isFakeDragging()) {
                    // The pager offset relative to the first visible page, plus scrollMax;
                    // pagerScrollX 2160, first 2, width 1080 and fraction 0.25 give -810, negated
                    // for right-to-left.
                    var targetPx =
                        activity.pagerScrollX - layoutManager.first * activity.dm.widthPixels
                    targetPx += scrollMax
                    if (ViewCompat.getLayoutDirection(recyclerView) == ViewCompat.LAYOUT_DIRECTION_RTL)
                        targetPx = -targetPx
                    if (!activity.getBinding().wallpaperPager.isFakeDragging()) {
                        activity.getBinding().wallpaperPager.beginFakeDrag()
                    }
                    activity.getBinding().wallpaperPager.fakeDragBy(targetPx.toFloat())
                    // The preview pager begins its own fake drag on demand and moves by the same
                    // pixels.
                    if (!activity.getBinding().previewPager.isFakeDragging()) {
                        activity.getBinding().previewPager.beginFakeDrag()
                    }
                    activity.getBinding().previewPager.fakeDragBy(targetPx.toFloat())
                }

                val percentR = layoutManager.second
                // Near zero means below 2 / (itemWidth + 2 gaps), about 0.0083 for width 200 and
                // gap 20; that selects the next item, a fraction of exactly 1 or -1 selects the
                // first visible one, and anything else leaves the selection as is.
                val ts =
                    abs(percentR) < 2f / (activity.getHeaderAdapter().itemWidth + 2 * activity.getHeaderAdapter().itemGap)
                when {
                    ts -> {
                        activity.updateSelectedPosition(layoutManager.first + 1)
                    }
                    abs(layoutManager.second) == 1f -> {
                        activity.updateSelectedPosition(layoutManager.first)
                    }
                }

            }
        }
    }
}
