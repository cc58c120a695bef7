// Stands in for com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView of the SwipeRecyclerView
// library (Yan Zhenjie), in the minified copy the app was built with (obfuscated SwipeMenuLayout
// members a()/c()), which cannot be had: a plain RecyclerView with the members this project
// calls. No swipe menus are shown.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    /** Adapter position of the last row touched; -1 before any touch. */
    protected int mOldTouchedPosition = -1;
    /** The row whose menu was last swiped open; null while none is. */
    protected SwipeMenuLayout mOldSwipedLayout;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The swipeable row of the library. */
    public static class SwipeMenuLayout {
        /** Whether its menu is open (isMenuOpen). */
        public boolean a() {
            return false;
        }

        /** Closes its menu (smoothCloseMenu). */
        public void c() {
        }
    }
}
