/*
 * Builds the card list from the "list" extra plus any of SearchActivity.CARDS it lacks, sorts it,
 * and hands it to a RecyclerView whose adapter and touch callback both receive this activity, so
 * they work on its items. On finish, the highlighted items' keys, in the items' current order,
 * become the result, so it carries whatever those helpers changed.
 */
package com.example.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.ui.CardAdapter;
import app.search.ui.CardItem;
import app.search.ui.CardOrderComparator;
import app.search.ui.CardTouchCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lets the user reorder the search screen's cards (drag) and show or hide each one (tap its
 * icon). The "list" extra gives the shown cards in their order, the search screen's other cards
 * follow them un-highlighted; the result's "list" holds the cards left shown, in the new order.
 */
public class CardManager extends Activity {
    public final List<CardItem> items = new ArrayList<>();
    public final List<String> order = new ArrayList<>();
    public CardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_manager);
        // Without the extra nothing is added: items stays empty and finish returns an empty
        // "list".
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        if (list != null) {
            order.addAll(list);
            // keys is a copy, so appending the missing cards leaves list and order untouched; list
            // ["top_sites"] gives keys ["top_sites", "hot_word"].
            ArrayList<String> keys = new ArrayList<>(list);
            for (String key : SearchActivity.CARDS) {
                if (!keys.contains(key)) {
                    keys.add(key);
                }
            }
            for (String key : keys) {
                CardItem item = new CardItem();
                item.key = key;
                item.text = key;
                // Only cards named in the extra start highlighted; the appended ones start false.
                item.highlighted = list.contains(key);
                items.add(item);
            }
        }
        // The sort runs before the adapter is created, so the adapter first sees the sorted order.
        Collections.sort(items, new CardOrderComparator(this));
        adapter = new CardAdapter(this);
        RecyclerView listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        new ItemTouchHelper(new CardTouchCallback(this)).attachToRecyclerView(listView);
        ((ViewGroup) findViewById(android.R.id.content)).addView(listView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void finish() {
        // Walking items keeps their current order and drops the cards no longer highlighted.
        ArrayList<String> shown = new ArrayList<>();
        for (CardItem item : items) {
            if (item.highlighted) {
                shown.add(item.key);
            }
        }
        // Setting the result in finish covers every path that calls it, including the default back
        // press.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("list", shown));
        super.finish();
    }
}
