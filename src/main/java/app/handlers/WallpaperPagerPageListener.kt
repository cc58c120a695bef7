/*
 * Records the detail pager's absolute scroll offset into the activity's pagerScrollX on each
 * scroll callback, where the header scroll listener reads it.
 */
package app.handlers

import androidx.viewpager2.widget.ViewPager2
import com.welrovan.theme.store.WallpaperDetailPagerActivity

class WallpaperPagerPageListener(val activity: WallpaperDetailPagerActivity) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // Every page is counted as dm.widthPixels wide, e.g. page 2 at width 1080 with 300 px
        // offset gives 2460.
        activity.pagerScrollX = activity.dm.widthPixels * position + positionOffsetPixels
    }
}
