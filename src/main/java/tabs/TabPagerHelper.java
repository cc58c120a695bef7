package tabs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;

/** Tabs over a pager: a tab view's tap shows its page (ActionClickListener 12). */
public class TabPagerHelper {
    public final ViewPager viewPager;
    public final HashMap<View, Integer> tabIndexes = new HashMap<>();

    public TabPagerHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
