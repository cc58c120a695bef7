package com.welrovan.os14.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/** The root of the home screen: holds the pages, the dock and the drawer, and the views shown over them (open folders, pickers). */
public class DragLayer extends FrameLayout {
    /** The system bars' insets last applied to this layer (all 0 until the window applies them). */
    private final Rect insets = new Rect();
    /** A view laid over the home screen that fades away (Folder$16, cases from 2 on); this layout has none. */
    View mFadeView;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets windowInsets) {
        insets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
        return super.onApplyWindowInsets(windowInsets);
    }

    /** The system bars' insets, e.g. bottom is the navigation bar's height that panels pad by. */
    public Rect getInsets() {
        return insets;
    }

    public static View getFadeView(DragLayer layer) {
        return layer.mFadeView;
    }
}
