package com.welrovan.theme.store;

import android.app.Activity;

import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's "mine" screen: a row of tabs (the downloaded themes, wallpapers, ...). A tap on the tab strip's
 * ripple (DelegatingCallback 8) shows the page of the current tab again. Its receiver (MultiEventReceiver 0) refreshes
 * the theme and icon-pack pages when a theme is installed, removed or applied (appliedThemePackage), and the wallpaper
 * list when the own wallpapers change.
 */
public class MineTabActivity extends Activity {
    /** The tabs, in order. */
    public final List<String> tabs = new ArrayList<>();
    /** The tab shown. */
    public String currentTab;
    /** The index of the page shown. */
    public int currentPage;
    /** The pages (null until shown) and whether they are being refreshed. */
    public TabView themeTabView;
    public MineIconPackView iconPackView;
    public MineWallpaperRecyclerView wallpaperRecyclerView;
    public boolean refreshing;
    /** The package of the theme applied last. */
    public String appliedThemePackage;

    /** Shows the page at index, when there is one. */
    public void selectPage(int index) {
        if (index >= 0 && index < tabs.size()) {
            currentPage = index;
            currentTab = tabs.get(index);
        }
    }
}
