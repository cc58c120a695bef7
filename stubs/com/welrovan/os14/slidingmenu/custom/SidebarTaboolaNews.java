// Stand-in for the sidebar's news card, an outside news feed (Taboola) that can't be had here: an empty card
// whose refresh (on each show of the sidebar) loads nothing.
package com.welrovan.os14.slidingmenu.custom;

import android.content.Context;
import android.widget.FrameLayout;

public class SidebarTaboolaNews extends FrameLayout {
    public SidebarTaboolaNews(Context context) {
        super(context);
    }

    public void refresh() {
    }
}
