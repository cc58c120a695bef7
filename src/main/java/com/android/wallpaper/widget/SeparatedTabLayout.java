package com.android.wallpaper.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

import app.color.tile.IconPackAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The tabs over a section's pager, one per page; a tap turns the page. The icon-pack section's tabs are named by
 * its categories.
 */
public class SeparatedTabLayout extends TabLayout {
    public SeparatedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager2 viewPager) {
        new TabLayoutMediator(this, viewPager, (tab, position) -> {
            if (viewPager.getAdapter() instanceof IconPackAdapter) {
                tab.setText(String.valueOf(((IconPackAdapter) viewPager.getAdapter()).section.categories.get(position)));
            }
        }).attach();
    }
}
