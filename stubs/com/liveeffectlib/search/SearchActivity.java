// Stand-in for com.liveeffectlib.search.SearchActivity, the live-wallpaper search of the maker's unserved live-effect
// library: only the members this project calls. allItems is the list it searches in.
package com.liveeffectlib.search;

import android.app.Activity;

import java.util.ArrayList;

public class SearchActivity extends Activity {
    public static final ArrayList<Object> allItems = new ArrayList<>();
}
