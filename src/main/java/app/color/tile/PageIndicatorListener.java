/*
 * Keeps the indicator dots in step with the pager. On each page selection it walks every child of
 * the layout: the dot at the selected position is marked selected and fully opaque, and the rest
 * are dimmed to 45% alpha.
 */
package app.color.tile;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final LinearLayout indicators;

    public PageIndicatorListener(LinearLayout indicators) {
        this.indicators = indicators;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        int i = 0;
        while (true) {
            ViewGroup vg = this.indicators;
            if (i >= vg.getChildCount()) {
                return;
            }
            // Every child is cast to ImageView, so the layout must hold only dots.
            ImageView dot = (ImageView) vg.getChildAt(i);
            dot.setSelected(i == position);
            dot.setAlpha(i == position ? 1.0F : 0.45F);
            i++;
        }
    }
}
