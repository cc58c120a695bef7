/*
 * Adds no behaviour to AppBarLayout; both constructors hand their arguments straight to it.
 */
package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/** The collapsing header of the detail screens (WallpaperDetailHeadBehavior). */
public class ThemeAppBarLayout extends AppBarLayout {
    public ThemeAppBarLayout(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so attributes set in XML reach AppBarLayout.
     */
    public ThemeAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
