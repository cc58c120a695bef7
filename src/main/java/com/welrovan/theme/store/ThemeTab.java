/*
 * A horizontal strip of titled tabs kept in step with a ViewPager, with a rounded indicator bar
 * drawn along its bottom edge. addTab inflates each ThemeTabItem, hooks its RippleView to a
 * callback and records the title padding that insets the indicator. onMeasure fixes the
 * indicator's vertical band, and updateIndicator sets its horizontal span from one tab's edges.
 * While the pager scrolls, onPageScrolled slides the span between the current and next tab, and
 * the span snaps to the selected tab once scrolling goes idle. Nothing is drawn until
 * setupWithPager has run.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welrovan.os14.launcher.PermissionHelper;

import app.handlers.RippleCompleteListener;

public class ThemeTab extends LinearLayout implements ViewPager.OnPageChangeListener {
    public int indicatorColor = 0xFF000000; // 默认黑色指示器
    public int selectedColor = 0xFF000000;   // 选中标签文字颜色
    public int unselectedColor = 0xFF888888; // 未选中标签文字颜色
    public int indicatorHeight = 6;
    /**
     * Read from the indicator margin dimension and used as both corner radii of the bar.
     */
    public int cornerRadius = 3;
    /**
     * An indicator wider than this is narrowed around its centre in onDraw.
     */
    public final int maxIndicatorWidth;
    public final Paint paint;
    public final RectF indicatorRect;
    /**
     * Reused on every draw for the narrowed bar, so onDraw allocates nothing.
     */
    public final RectF tempRect = new RectF();
    public int selectedPosition = 0;
    public int measuredWidth;
    public boolean attached = false;
    public final Context context;
    /**
     * Each addTab overwrites these, so the title padding of the last tab added applies to every
     * tab's indicator.
     */
    public int paddingRight;
    public int paddingLeft;
    /**
     * Lets onLayout place the indicator on the first layout only; later moves come from the pager
     * and tab calls.
     */
    public boolean laidOut = false;
    /** The pager the tabs move (setupWithPager). */
    public ViewPager pager;

    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        // Fixed left-to-right, so child index order matches tab position for the indicator maths.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        // LinearLayout skips onDraw by default; this turns drawing on for the indicator.
        setWillNotDraw(false);
        int newSelectedColor = getResources().getColor(R.color.theme_tab_selected_color);
        int newUnselectedColor = getResources().getColor(R.color.theme_tab_unselected_color);
        int newIndicatorColor = getResources().getColor(R.color.theme_tab_btn_normal_color);
        this.indicatorColor = newIndicatorColor;
        this.selectedColor = newSelectedColor;
        this.unselectedColor = newUnselectedColor;
        this.cornerRadius = getResources().getDimensionPixelOffset(R.dimen.theme_tab_indicator_margin);
        this.indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.theme_tab_indicator_height);
        this.maxIndicatorWidth = getResources().getDimensionPixelOffset(R.dimen.theme_tab_indicator_max_width);
        indicatorRect = new RectF();
        paint = new Paint();
        paint.setColor(indicatorColor);
    }

    /**
     * context, itemId and title must be set before initView, which inflates the layout and writes
     * the title. Tabs are appended in call order, so each child index is the position the pager
     * uses.
     */
    public final void addTab(int id, String title, final RippleCompleteListener rippleCallback) {
        ThemeTabItem tab = new ThemeTabItem(context);

        tab.context = context;
        tab.itemId = id;
        tab.title = title;
        tab.initView();

        RippleView rippleView = tab.findViewById(R.id.adWidget);
        TextView titleView = tab.findViewById(R.id.warning_title);

        paddingLeft = titleView.getPaddingLeft();
        paddingRight = titleView.getPaddingRight();

        rippleView.rippleCompleteListener = rippleCallback;

        LinearLayout.LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        );
        addView(tab, params);


        // Before the first layout, children report zero edges; onLayout repeats this call once
        // they are placed.
        updateIndicator(getChildAt(selectedPosition));
    }

    /** A tab whose tap runs onTap (the store2 pages select their pager page with it). */
    public final void addTab(int id, String title, final Runnable onTap) {
        // Adapts the Runnable to a ripple callback and ignores the view it is passed.
        addTab(id, title, rippleView -> onTap.run());
    }

    /** Shows position as the selected tab: its title colours, the indicator under it and the pager's page. */
    public final void setCurrentTab(int position) {
        selectedPosition = position;
        if (pager != null) pager.setCurrentItem(position);
        updateTextColors(position);
        updateIndicator(getChildAt(position));
    }

    public final void updateIndicator(View tab) {
        if (tab == null) return;

        // The bar spans the tab minus its title padding; for example, a tab from 100 to 300 with
        // 24px padding on each side gives 124 to 276.
        indicatorRect.left = tab.getLeft() + paddingLeft;
        indicatorRect.right = tab.getRight() - paddingRight;
        invalidate();
    }

    public final void updateTextColors(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            TextView titleView = tab.findViewById(R.id.warning_title);
            if (titleView == null) continue;

            if (i == position) {
                titleView.setTextColor(selectedColor);
                // The text-appearance helpers run only on API 23 and above; older devices change
                // only the colour.
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionHelper.applyTextAppearanceMedium(titleView);
                }
            } else {
                titleView.setTextColor(unselectedColor);
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionHelper.applyTextAppearanceSmall(titleView);
                }
            }
        }
    }

    public final void setupWithPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
        // A tab chosen before the pager has its pages (MineFragment) is the page it opens on.
        pager.addOnAdapterChangeListener((viewPager, oldAdapter, newAdapter) -> viewPager.setCurrentItem(selectedPosition, false));
        attached = true;
        updateIndicator(getChildAt(selectedPosition));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!attached) return;

        // A wide bar is trimmed equally on both sides; for example, width 200 with a maximum of 80
        // gives an offset of 60, drawing an 80px bar centred in the span.
        if (indicatorRect.width() > maxIndicatorWidth) {
            float offset = (indicatorRect.width() - maxIndicatorWidth) / 2f;
            tempRect.set(
                    indicatorRect.left + offset,
                    indicatorRect.top,
                    indicatorRect.right - offset,
                    indicatorRect.bottom
            );
            canvas.drawRoundRect(tempRect, cornerRadius, cornerRadius, paint);
        } else {
            canvas.drawRoundRect(indicatorRect, cornerRadius, cornerRadius, paint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!laidOut) {
            updateIndicator(getChildAt(selectedPosition));
        }
        laidOut = true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        if (measuredWidth > 0 && measuredHeight > 0) {
            // The bar sits indicatorHeight tall directly above the bottom padding; a zero-sized
            // measure keeps the previous band.
            indicatorRect.bottom = measuredHeight - getPaddingBottom();
            indicatorRect.top = indicatorRect.bottom - indicatorHeight;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffset runs from 0 to 1 between tab position and tab position+1, and each edge
        // is interpolated on its own. For example, lefts 0 and 200 at offset 0.5 with left padding
        // 20 give 0 + 20 + 100 = 120.
        View currTab = getChildAt(position);
        View nextTab = getChildAt(position + 1);

        // On the last tab there is no next tab, so the bar does not move.
        if (nextTab == null) return;

        float currWidth = currTab.getLeft();
        float nextWidth = nextTab.getLeft();
        float widthDiff = nextWidth - currWidth;

        float currRight = currTab.getRight();
        float nextRight = nextTab.getRight();
        float rightDiff = nextRight - currRight;

        float newLeft = currTab.getLeft() + paddingLeft + widthDiff * positionOffset;
        float newRight = currTab.getRight() - paddingRight + rightDiff * positionOffset;

        indicatorRect.left = newLeft;
        indicatorRect.right = newRight;
        invalidate();
    }

    @Override
    public final void onPageSelected(int position) {
        // Only records the position; the bar follows through onPageScrolled and snaps in
        // onPageScrollStateChanged.
        selectedPosition = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            updateIndicator(getChildAt(selectedPosition));
        }
    }
}
