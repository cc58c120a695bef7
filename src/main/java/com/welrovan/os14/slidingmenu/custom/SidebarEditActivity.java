package com.welrovan.os14.slidingmenu.custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.DividerDecoration;
import app.widget.SidebarTouchCallback;
import com.welrovan.os14.launcher.R;
import itemtouch.ItemTouchCallback;
import widget.SidebarItemHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Edits the sidebar's list: its entries, as saved in "sidebar_list_cfg" of the "sidebar_pref_name"
 * preferences ("a;b;"). Done (app.handler.ClickDispatcher 10) saves them in their order and
 * raises SidebarLayoutCustom.configChanged. The entries are listed in sidebar_added_list, one row each,
 * divided (DividerDecoration) and reordered by dragging a row (SidebarTouchCallback).
 */
public class SidebarEditActivity extends Activity {
    public final ArrayList<String> sidebarItems = new ArrayList<>();
    /** The entries taken off the sidebar (a row's remove button, colorswatch.ActionClickListener 4); not saved. */
    public final ArrayList<String> hiddenItems = new ArrayList<>();
    /** The lists' adapters: the sidebar's entries and the hidden ones. */
    public RecyclerView.Adapter<?> addedAdapter;
    public RecyclerView.Adapter<?> hiddenAdapter;
    /** Read by DividerDecoration when the theme has no list divider. */
    public static int dividerWarning;
    public RecyclerView addedList;
    public ItemTouchCallback touchCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String saved = getSharedPreferences("sidebar_pref_name", 0).getString("sidebar_list_cfg", "");
        for (String item : Arrays.asList(saved.split(";"))) {
            if (!item.isEmpty()) {
                sidebarItems.add(item);
            }
        }
        setContentView(R.layout.sidebar_edit_activity);
        addedList = findViewById(R.id.sidebar_added_list);
        addedList.setLayoutManager(new LinearLayoutManager(this));
        addedAdapter = new RecyclerView.Adapter<SidebarItemHolder>() {
            @Override
            public SidebarItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(48, 36, 48, 36);
                return new SidebarItemHolder(row, SidebarEditActivity.this);
            }

            @Override
            public void onBindViewHolder(SidebarItemHolder holder, int position) {
                ((TextView) holder.itemView).setText(sidebarItems.get(position));
                holder.itemView.setTag(sidebarItems.get(position));
            }

            @Override
            public int getItemCount() {
                return sidebarItems.size();
            }
        };
        addedList.setAdapter(addedAdapter);
        addedList.addItemDecoration(new DividerDecoration(this));
        touchCallback = new ItemTouchCallback(new SidebarTouchCallback(this));
        new ItemTouchHelper(touchCallback).attachToRecyclerView(addedList);
        findViewById(R.id.done).setOnClickListener(new app.handler.ClickDispatcher(this, 10));
    }
}
