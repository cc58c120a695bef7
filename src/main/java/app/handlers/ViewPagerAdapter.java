/*
 * Pages a fixed list of prebuilt views. Each page's key object is the view itself: the view is
 * added to the pager when instantiated and removed when destroyed. No page state is saved or
 * restored.
 */
package app.handlers;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public final class ViewPagerAdapter extends PagerAdapter {
    public final ArrayList views;

    /**
     * The list is kept by reference; after changing it, notifyDataSetChanged must be called for
     * the pager to notice.
     */
    public ViewPagerAdapter(ArrayList arrayList) {
        new ArrayList();
        this.views = arrayList;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        ((ViewPager) viewGroup).removeView((View) this.views.get(i));
    }

    @Override
    public final int getCount() {
        return this.views.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        ViewGroup viewGroup2 = (ViewPager) viewGroup;
        // A view can have only one parent, so a page's view must have been removed by destroyItem
        // before that page is instantiated again.
        viewGroup2.addView((View) this.views.get(i));
        return this.views.get(i);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Identity comparison works because instantiateItem returns the view itself as the key.
        return view == obj;
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void startUpdate(View view) {
    }
}
