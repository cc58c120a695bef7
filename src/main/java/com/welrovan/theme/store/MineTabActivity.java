package com.welrovan.theme.store;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's "mine" screen: a row of tabs (the downloaded themes, wallpapers, ...). A tap on the tab strip's
 * ripple (DelegatingCallback 8) shows the page of the current tab again.
 */
public class MineTabActivity extends Activity {
    /** The tabs, in order. */
    public final List<String> tabs = new ArrayList<>();
    /** The tab shown. */
    public String currentTab;
    /** The index of the page shown. */
    public int currentPage;

    /** Shows the page at index, when there is one. */
    public void selectPage(int index) {
        if (index >= 0 && index < tabs.size()) {
            currentPage = index;
            currentTab = tabs.get(index);
        }
    }
}
