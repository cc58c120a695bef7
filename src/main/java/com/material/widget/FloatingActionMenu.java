package com.material.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import app.common.TargetHolder;
import app.fab.ToggleAnimation;

/**
 * A floating action button that opens a menu of buttons: its last child is the menu button, the
 * others are the items. Opening (app.handler.ClickDispatcher 1) turns the menu button and refreshes the
 * items one after another, itemDelay ms apart; close() turns it back.
 */
public class FloatingActionMenu extends FrameLayout {
    public boolean opened;
    public final ToggleAnimation toggleAnimation;
    public int animationDuration = 300;
    public int itemDelay = 50;
    public int buttonCount;
    public View menuButton;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        ValueAnimator rotation = new ValueAnimator();
        rotation.addUpdateListener(animation -> {
            if (menuButton != null) {
                menuButton.setRotation((Float) animation.getAnimatedValue());
            }
        });
        toggleAnimation = new ToggleAnimation(rotation, 0f, 135f, new OvershootInterpolator());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        buttonCount = getChildCount();
        menuButton = buttonCount > 0 ? getChildAt(buttonCount - 1) : null;
    }

    /** Turns the menu button back. */
    public void close() {
        if (!opened) {
            return;
        }
        opened = false;
        handler.removeCallbacksAndMessages(null);
        ValueAnimator rotation = (ValueAnimator) ((TargetHolder) toggleAnimation.animator.impl).target;
        rotation.cancel();
        rotation.setFloatValues(toggleAnimation.toValue, toggleAnimation.fromValue);
        rotation.setDuration(animationDuration);
        rotation.setInterpolator(toggleAnimation.interpolator);
        rotation.start();
    }
}
