/*
 * Keeps the indicator dots in sync with the pager: on each page selection, only the dot at the
 * selected position is marked selected.
 */
package app.store2

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class PageIndicatorCallback(private val pageCounter: Ref.IntRef, private val fragment: ShapeSelectionFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        for (i in 0 until pageCounter.element) {
            (fragment.binding.dotContainer.getChildAt(i) as ImageView).isSelected = i == position
        }
    }
}
