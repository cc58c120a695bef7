package com.welrovan.theme.store;

import android.app.Activity;

/** The store's wallpaper tab screen; its search button opens the store search on wallpapers (ClickDispatcher 8). */
public class WallpaperTabActivity extends Activity {
    /** The page shown (0: the first tab). */
    public int currentPage;

    /** Shows the page at index (the tab strip's ripple, DelegatingCallback, shows the first again). */
    public void selectPage(int index) {
        currentPage = index;
    }
}
