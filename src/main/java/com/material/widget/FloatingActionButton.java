package com.material.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** A round action button filled with {@link #color}. */
public class FloatingActionButton extends ImageButton {
    public int color = 0xFF2196F3;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateBackground();
    }

    /** Paints the round background in the current colour. */
    public void updateBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(isEnabled() ? color : 0xFFBDBDBD);
        setBackground(background);
    }

    /** Brings the button up to date with its state and draws it again. */
    public void refresh() {
        updateBackground();
        invalidate();
    }
}
