package app.customization;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class PageIndicatorListener extends ViewPager2.OnPageChangeCallback {
    public final LinearLayout indicatorLayout;

    public PageIndicatorListener(LinearLayout linearLayout) {
        this.indicatorLayout = linearLayout;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) { // Called when a new page is selected

        super.onPageSelected(i);

        // Every child must be an ImageView. The selected dot gets alpha 1, the others 0.45. An
        // index with no matching child leaves every dot unselected at 0.45.
        for (int i2 = 0; i2 < this.indicatorLayout.getChildCount(); i2++) {
            ImageView imageView = (ImageView) this.indicatorLayout.getChildAt(i2);
            imageView.setSelected(i2 == i);  // Update the selected state of the indicator
            float alpha = i2 == i ? 1.0f : 0.45f;  // Update the alpha transparency of the indicator
            imageView.setAlpha(alpha);

        }
    }
}
