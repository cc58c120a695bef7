package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The panel behind the search page and the side menu (layout search's root; sidebar's blurLayout). */
public class BlurConstraintLayout extends ConstraintLayout {
    public BlurConstraintLayout(Context context) {
        super(context);
    }

    public BlurConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
