/*
 * Exposes the editor's TabLayout and ViewPager2 as public final fields assigned once in the
 * constructor, and offers a static bind that attaches the binding to an already inflated
 * color_icon_edit_tab_layout view.
 */
package com.welrovan.os14.launcher.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrovan.os14.launcher.R;

/** The colour-icon editor: its tabs and their pages (layout color_icon_edit_tab_layout). */
public abstract class ColorIconEditTabLayoutBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    protected ColorIconEditTabLayoutBinding(Object bindingComponent, View root, int localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Relies on the default component; the cast holds only when the binding registered for this
     * layout id is of this type.
     */
    public static ColorIconEditTabLayoutBinding bind(View view) {
        return (ColorIconEditTabLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.color_icon_edit_tab_layout);
    }
}
