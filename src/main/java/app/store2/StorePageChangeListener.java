/*
 * ViewPager listener that keeps the MineFragment's tabs in step with paging: each newly selected
 * page index is passed to selectTab, while scroll and scroll-state callbacks are ignored.
 */
package app.store2;

import androidx.viewpager.widget.ViewPager;

public final class StorePageChangeListener implements ViewPager.OnPageChangeListener {
    public final MineFragment host;

    public StorePageChangeListener(MineFragment mineFragment) {
        this.host = mineFragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        this.host.selectTab(i);
    }
}
