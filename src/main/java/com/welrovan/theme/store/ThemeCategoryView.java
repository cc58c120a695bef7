/*
 * Builds the category grid from the theme config JSON. onCreateView makes a two-column grid, loads
 * the config and fills the categories; onRefresh rereads the config that is already held without
 * loading it again. loadCategories rebuilds the ordered map and then copies its keys into names,
 * which the adapter and the click listener both index by position. Taps start the category screen
 * only when it resolves.
 */
package com.welrovan.theme.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welrovan.theme.R;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The store's "category" tab: one cell per theme category (the first "category_name" of the
 * config's themes, in config order) with the first theme's preview as its cover. A tap opens
 * ThemeEachCategoryActivity with the category name in extra "wallpaper_data".
 */
public class ThemeCategoryView extends TabView {
    /**
     * The screen is named by class name through setClassName, so it is looked up in this Context's
     * package.
     */
    public static final String EACH_CATEGORY_ACTIVITY = "com.welrovan.theme.store.ThemeEachCategoryActivity";

    /** Category name to the preview of its first theme (null when it has none). */
    public final LinkedHashMap<String, String> categories = new LinkedHashMap<>();
    /**
     * Holds the category keys in map order; grid positions index into it.
     */
    public final ArrayList<String> names = new ArrayList<>();
    public GridView gridView;
    public BaseAdapter adapter;

    public ThemeCategoryView(Context context) {
        super(context);
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        gridView = new GridView(getContext());
        gridView.setNumColumns(2);
        adapter = new CategoryAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> openCategory(names.get(position)));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The config is loaded before it is read here; onRefresh only reads it.
        ThemeConfigService.loadConfig(getContext());
        loadCategories(ThemeConfigService.getThemeConfig());
    }

    @Override
    public void onRefresh() {
        loadCategories(ThemeConfigService.getThemeConfig());
    }

    public void loadCategories(String config) {
        // Clearing first means a null config gives an empty grid.
        categories.clear();
        if (config != null) {
            try {
                JSONArray themes = new JSONObject(config).getJSONArray("themes");
                for (int i = 0; i < themes.length(); i++) {
                    JSONObject item = themes.getJSONObject(i);
                    JSONArray category = item.optJSONArray("category_name");
                    // Only a theme's first category counts, and the first theme of each category
                    // supplies its cover. Example: A (Nature, p1), B (Nature, p2), C (City, no
                    // preview) give Nature→p1, City→null.
                    if (category == null || category.length() == 0 || categories.containsKey(category.getString(0))) {
                        continue;
                    }
                    JSONArray previews = item.optJSONArray("theme_preview");
                    // Uri.encode keeps the listed characters, so separators and existing %-escapes
                    // survive while others are escaped; "a b.jpg" becomes "a%20b.jpg".
                    String cover = previews != null && previews.length() > 0
                            ? Uri.encode(previews.getString(0), "-![.:/,%?&=]") : null;
                    categories.put(category.getString(0), cover);
                }
            } catch (Exception ignored) {
                // The categories read before the broken entry are kept.
            }
        }
        // names is rebuilt after the map so its order matches the map's insertion order.
        names.clear();
        names.addAll(categories.keySet());
        // The adapter is null when this runs before onCreateView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void openCategory(String name) {
        Intent intent = new Intent().setClassName(getContext(), EACH_CATEGORY_ACTIVITY);
        intent.putExtra("wallpaper_data", name);
        // Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // When nothing resolves, the tap does nothing instead of throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }

    private final class CategoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are reused, so every field is set again on each bind.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.theme_category_item, parent, false);
            String name = names.get(position);
            ((TextView) view.findViewById(R.id.theme_category_name)).setText(name);
            ImageView cover = view.findViewById(R.id.theme_category_cover);
            String url = categories.get(name);
            if (url != null) {
                Glide.with(cover).load(url).into(cover);
            } else {
                // Clearing the image keeps a reused cell from showing the previous category's
                // cover.
                cover.setImageDrawable(null);
            }
            return view;
        }
    }
}
