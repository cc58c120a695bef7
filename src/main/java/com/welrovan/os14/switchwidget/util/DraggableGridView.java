package com.welrovan.os14.switchwidget.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.GridLayout;

import java.util.ArrayList;

/**
 * Grid of switch tiles that can be rearranged; while in edit mode the tiles shake.
 * {@link #items} holds the tiles in their order.
 */
public class DraggableGridView extends GridLayout {
    public final ArrayList<View> items = new ArrayList<>();
    /** Set when the shaking should be restarted by the reset timer; the reset runs on {@link #handler}. */
    public boolean resetPending;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DraggableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A small endless back-and-forth rotation about the tile's centre. */
    public static RotateAnimation createShakeAnimation() {
        RotateAnimation animation = new RotateAnimation(-2.0f, 2.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(120L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    /** Lays the tiles out again in the order of {@link #items}. */
    public void updateItems() {
        removeAllViews();
        for (View item : items) {
            addView(item);
        }
    }
}
