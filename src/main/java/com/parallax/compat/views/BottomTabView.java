package com.parallax.compat.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A bottom row of tabs. runningAnimator is the tab-change animation under way; its listener
 * (app.anim.TabAnimListener 2) clears it when the animation ends or is cancelled.
 */
public class BottomTabView extends LinearLayout {
    public Animator runningAnimator;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
