package com.welrovan.os14.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The sliding menu's view. */
public class SlidingMenu extends RelativeLayout {
    /** Which side the menu slides from: 0 left, 1 right, 2 both. */
    public static int menuMode;

    /** Told when the menu's first page is shown (DelegatingCallback.onPageSelected). */
    public interface OnOpenListener {
        void onMenuOpen();
    }

    public OnOpenListener openListener;
    /** Runs the menu's delayed work, made on the thread of the first touch (DelegatingCallback.onMenuTouched). */
    public android.os.Handler handler;
    /** The menu's work 200 ms after the last touch: it lays itself out again. */
    public final Runnable delayedRunnable = this::requestLayout;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
