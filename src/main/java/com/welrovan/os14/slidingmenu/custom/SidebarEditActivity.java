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
 * divided (DividerDecoration) and reordered by dragging a row (SidebarTouchCallback); a row's Remove moves it to
 * sidebar_hidden_list, which lists the sidebar's other cards (R.array.sidebar_cards), each with Add.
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
        // The cards the sidebar knows (R.array.sidebar_cards) that it does not show are the hidden ones, to add.
        for (String card : getResources().getStringArray(R.array.sidebar_cards)) {
            if (!sidebarItems.contains(card)) {
                hiddenItems.add(card);
            }
        }
        setContentView(R.layout.sidebar_edit_activity);
        addedList = findViewById(R.id.sidebar_added_list);
        addedList.setLayoutManager(new LinearLayoutManager(this));
        addedAdapter = new CardsAdapter(sidebarItems, R.string.sidebar_card_remove,
                holder -> new app.ui.colorswatch.ActionClickListener(holder, 4));
        addedList.setAdapter(addedAdapter);
        RecyclerView hiddenList = findViewById(R.id.sidebar_hidden_list);
        hiddenList.setLayoutManager(new LinearLayoutManager(this));
        hiddenAdapter = new CardsAdapter(hiddenItems, R.string.sidebar_card_add, holder -> this::addCard);
        hiddenList.setAdapter(hiddenAdapter);
        addedList.addItemDecoration(new DividerDecoration(this));
        touchCallback = new ItemTouchCallback(new SidebarTouchCallback(this));
        new ItemTouchHelper(touchCallback).attachToRecyclerView(addedList);
        findViewById(R.id.done).setOnClickListener(new app.handler.ClickDispatcher(this, 10));
    }

    /** Add: the hidden card goes back to the end of the sidebar's list. */
    private void addCard(android.view.View v) {
        if (hiddenItems.remove((String) v.getTag())) {
            sidebarItems.add((String) v.getTag());
            addedAdapter.notifyDataSetChanged();
            hiddenAdapter.notifyDataSetChanged();
        }
    }

    /** A list of cards, a row each: the card's name, then its button (android.R.id.button1: Remove or Add). */
    private class CardsAdapter extends RecyclerView.Adapter<SidebarItemHolder> {
        private final java.util.List<String> cards;
        private final int buttonText;
        private final java.util.function.Function<SidebarItemHolder, android.view.View.OnClickListener> onButton;

        CardsAdapter(java.util.List<String> cards, int buttonText,
                     java.util.function.Function<SidebarItemHolder, android.view.View.OnClickListener> onButton) {
            this.cards = cards;
            this.buttonText = buttonText;
            this.onButton = onButton;
        }

        @Override
        public SidebarItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            row.setPadding(48, 12, 24, 12);
            row.addView(new TextView(parent.getContext()), new android.widget.LinearLayout.LayoutParams(0, -2, 1f));
            android.widget.Button button = new android.widget.Button(parent.getContext());
            button.setId(android.R.id.button1);
            button.setText(buttonText);
            row.addView(button);
            SidebarItemHolder holder = new SidebarItemHolder(row, SidebarEditActivity.this);
            button.setOnClickListener(onButton.apply(holder));
            return holder;
        }

        @Override
        public void onBindViewHolder(SidebarItemHolder holder, int position) {
            String card = cards.get(position);
            ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText(card);
            holder.itemView.setTag(card);
            holder.itemView.findViewById(android.R.id.button1).setTag(card);
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }
}
