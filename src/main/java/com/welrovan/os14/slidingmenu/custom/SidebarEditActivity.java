package com.welrovan.os14.slidingmenu.custom;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Edits the sidebar's list: its entries, as saved in "sidebar_list_cfg" of the "sidebar_pref_name"
 * preferences ("a;b;"). Done (app.handler.ClickDispatcher 10) saves them in their order and
 * raises SidebarLayoutCustom.configChanged.
 */
public class SidebarEditActivity extends Activity {
    public final ArrayList<String> sidebarItems = new ArrayList<>();
    /** The entries taken off the sidebar (a row's remove button, colorswatch.ActionClickListener 4); not saved. */
    public final ArrayList<String> hiddenItems = new ArrayList<>();
    /** The lists' adapters: the sidebar's entries and the hidden ones. */
    public RecyclerView.Adapter<?> addedAdapter;
    public RecyclerView.Adapter<?> hiddenAdapter;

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
