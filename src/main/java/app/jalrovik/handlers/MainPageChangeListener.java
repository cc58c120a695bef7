/*
 * Keeps the tab strip in step with the pager: selecting page n selects tab n of the binding's
 * tabLayout. Scroll progress and scroll state are ignored. Page indexes and tab indexes must line
 * up one to one.
 */
package app.jalrovik.handlers;

import androidx.viewpager.widget.ViewPager;

import com.galnerel.edit.studio.MainActivity;

import app.binding.MainTabsBindingBase;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        MainTabsBindingBase binding = activity.getBinding();
        binding.tabLayout.selectTab(activity.getBinding().tabLayout.getTabAt(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
