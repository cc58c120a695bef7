package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.welrovan.os14.widget.flip.PageSelectedListener;

/**
 * The sliding menu's content layer. Its pages are 0 (menu open), 1 (content) and 2 (the second
 * menu); {@link #setCurrentItem} tells {@link #pageListener} which page it settled on.
 */
public class CustomViewAbove extends FrameLayout {
    public CustomViewBehind viewBehind;
    public PageSelectedListener pageListener;
    public int currentItem = 1;

    public CustomViewAbove(Context context) {
        this(context, null);
    }

    public CustomViewAbove(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        if (pageListener != null) {
            pageListener.onPageSelected(item);
        }
    }
}
