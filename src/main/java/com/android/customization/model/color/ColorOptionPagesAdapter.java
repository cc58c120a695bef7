/*
 * Supplies the colour section's pager with exactly two pages, each a four-column grid built in
 * code, and moves that pager when a category tab is picked. Each bind reads the controller's
 * option lists at that moment. All pages share the controller's selection list.
 */
package com.android.customization.model.color;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import clockface.ClockFaceAdapter;

/**
 * The colour section's pages (its mainPager): page 0 the presets, page 1 the wallpaper colours and the custom
 * options. Each page is a grid of option tiles whose taps go to ColorOptionClickHandler; a tab picks the page.
 */
public final class ColorOptionPagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements TabLayout.OnTabSelectedListener {
    public final ColorSectionController controller;

    public ColorOptionPagesAdapter(ColorSectionController controller) {
        this.controller = controller;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The page is made in code, not inflated. It must fill the pager, since ViewPager2 rejects
        // pages that are not MATCH_PARENT in both directions.
        RecyclerView page = new RecyclerView(parent.getContext());
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setLayoutManager(new GridLayoutManager(parent.getContext(), 4));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A fresh list on every bind, so options added to the controller later appear only after
        // the page is bound again.
        ArrayList<ColorOption> items = new ArrayList<>();
        // Position 0 gets the presets; position 1, the only other one, gets the primary options
        // followed by the custom ones.
        if (position == 0) {
            items.addAll(controller.presetOptions);
        } else {
            items.addAll(controller.primaryOptions);
            items.addAll(controller.customOptions);
        }
        ClockFaceAdapter tiles = new ClockFaceAdapter((RecyclerView) holder.itemView, items, true, 0);
        // The controller's list object itself is handed over, not a copy, so a pick made on either
        // page is seen by the other page and by the controller.
        tiles.selectedItems = controller.selectedOptions;
        tiles.listeners.add(new ColorOptionClickHandler(controller, tiles));
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the branch in onBindViewHolder, which knows only page 0 and the
        // other page.
        return 2;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab's position is used directly as the page index, so the tabs must be in page order:
        // presets first.
        controller.mainPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
