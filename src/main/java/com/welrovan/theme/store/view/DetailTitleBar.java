package com.welrovan.theme.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The title bar of the theme and wallpaper detail screens. */
public class DetailTitleBar extends FrameLayout {
    public DetailTitleBar(Context context) {
        super(context);
    }

    public DetailTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
