package com.welrovan.os14.slidingmenu.custom;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Edits the sidebar's list: its entries, as saved in "sidebar_list_cfg" of the "sidebar_pref_name"
 * preferences ("a;b;"). Done (app.handler.ClickDispatcher 10) saves them in their order and
 * raises SidebarLayoutCustom.configChanged.
 */
public class SidebarEditActivity extends Activity {
    public final ArrayList<String> sidebarItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String saved = getSharedPreferences("sidebar_pref_name", 0).getString("sidebar_list_cfg", "");
        for (String item : Arrays.asList(saved.split(";"))) {
            if (!item.isEmpty()) {
                sidebarItems.add(item);
            }
        }
    }
}
