package com.welrovan.theme.store;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.handlers.MessageHandler2;
import com.bumptech.glide.Glide;
import com.welrovan.theme.R;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.util.FlowLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import model.ThemeInfo;

/**
 * The older theme tab with a tag filter: shows the store's themes that carry every selected tag.
 * The filter popup has four tag groups (theme, colour, size, category); FilterApplyListener
 * stores each group's choice as an index into its list, rebuilds selectedTags and sends what 6 to
 * filterHandler (app.handlers.MessageHandler2 0), which filters allThemes into filteredThemes and tells resultHandler (what 7) to
 * show them. handler takes the popup's dimming steps (what 1, alpha in obj).
 */
public class NewThemeTabActivity extends Activity {
    /** The tab shown last. */
    public static int currentTab;

    public ViewGroup rootView;
    public GridView contentView;
    public View emptyView;
    public GridView selectedTagsView;

    // The four tag groups; the popup's code names them address/color/pay/type.
    public final ArrayList<String> themeTags = new ArrayList<>();
    public final ArrayList<String> colorTags = new ArrayList<>();
    public final ArrayList<String> sizeTags = new ArrayList<>();
    public final ArrayList<String> categoryTags = new ArrayList<>();
    public final ArrayList<String> addressTags = themeTags;
    public final ArrayList<String> payTags = sizeTags;
    public final ArrayList<String> typeTags = categoryTags;
    /** Each group's selected index as text, or null. */
    public String selectedTheme;
    public String selectedColor;
    public String selectedSize;
    public String selectedCategory;

    public final ArrayList<String> selectedTags = new ArrayList<>();
    public final ArrayList<ThemeInfo> allThemes = new ArrayList<>();
    public final ArrayList<ThemeInfo> filteredThemes = new ArrayList<>();
    /** What the grid shows: the filter's result (MessageHandler3 0 shows it on what 7). */
    public final ArrayList<ThemeInfo> themeList = filteredThemes;
    public ArrayAdapter<String> tagAdapter;
    public BaseAdapter adapter;

    public Handler handler;
    public Handler filterHandler;
    public Handler resultHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_theme_tab_activity);
        rootView = findViewById(R.id.new_theme_root);
        contentView = findViewById(R.id.new_theme_content);
        emptyView = findViewById(R.id.new_theme_empty);
        selectedTagsView = findViewById(R.id.new_theme_selected_tags);
        // The filter popup (app.handler.ClickDispatcher 4) dims the screen while it shows (handler, what 1).
        findViewById(R.id.new_theme_filter).setOnClickListener(new app.handler.ClickDispatcher(this, 4));

        tagAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, selectedTags);
        selectedTagsView.setAdapter(tagAdapter);
        adapter = new ThemeGridAdapter();
        contentView.setAdapter(adapter);

        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    Activity host = getParent() != null ? getParent() : NewThemeTabActivity.this;
                    WindowManager.LayoutParams attrs = host.getWindow().getAttributes();
                    attrs.alpha = (Float) msg.obj;
                    host.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    host.getWindow().setAttributes(attrs);
                }
            }
        };
        filterHandler = new MessageHandler2(this, Looper.getMainLooper());
        resultHandler = new app.handlers.MessageHandler3(this, 0);

        ThemeConfigService.loadConfig(this);
        loadThemes(ThemeConfigService.getThemeConfig());
        filterHandler.sendEmptyMessage(6);
    }

    /**
     * Reads the config's themes. A theme's tags are its "tag_category" and "category_name"
     * values; the theme group lists the tag_category values, the category group the
     * category_name values (the config has no colour or size tags, so those groups stay empty).
     */
    public void loadThemes(String config) {
        allThemes.clear();
        themeTags.clear();
        categoryTags.clear();
        if (config == null) {
            return;
        }
        try {
            JSONArray themes = new JSONObject(config).getJSONArray("themes");
            for (int i = 0; i < themes.length(); i++) {
                JSONObject item = themes.getJSONObject(i);
                ThemeInfo theme = new ThemeInfo();
                theme.name = item.optString("theme_name");
                theme.themeId = item.optInt("theme_id");
                JSONArray previews = item.optJSONArray("theme_preview");
                if (previews != null && previews.length() > 0) {
                    theme.previewUrl = Uri.encode(previews.getString(0), "-![.:/,%?&=]");
                }
                addTags(item.optJSONArray("tag_category"), theme, themeTags);
                addTags(item.optJSONArray("category_name"), theme, categoryTags);
                allThemes.add(theme);
            }
        } catch (Exception ignored) {
            // The themes read before the broken entry are kept.
        }
    }

    private static void addTags(JSONArray values, ThemeInfo theme, ArrayList<String> group) throws Exception {
        if (values == null) {
            return;
        }
        for (int i = 0; i < values.length(); i++) {
            String tag = values.getString(i);
            theme.tags.add(tag);
            if (!group.contains(tag)) {
                group.add(tag);
            }
        }
    }

    /** Keeps the themes that carry every selected tag, then asks resultHandler to show them. */
    public void filterThemes() {
        ArrayList<ThemeInfo> kept = new ArrayList<>();
        for (ThemeInfo theme : allThemes) {
            if (theme.tags.containsAll(selectedTags)) {
                kept.add(theme);
            }
        }
        filteredThemes.clear();
        filteredThemes.addAll(kept);
        resultHandler.sendEmptyMessage(7);
    }

    /** Shows filteredThemes, or the empty view when there are none. */
    public void showThemes() {
        boolean empty = themeList.isEmpty();
        contentView.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** Fills a popup tag group with the tags and marks the selected index (text) as selected. */
    public void showTags(ArrayList<String> tags, FlowLayout layout, String selected) {
        layout.removeAllViews();
        layout.selectedTag = selected;
        layout.resetSelected = false;
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = new TextView(this);
            tag.setText(tags.get(i));
            boolean isSelected = String.valueOf(i).equals(selected);
            tag.setSelected(isSelected);
            tag.setTextColor(getResources().getColor(isSelected ? R.color.tag_text_selected : R.color.tag_text_normal));
            tag.setOnClickListener(new app.handlers.TagSelectListener(layout, i));
            layout.addView(tag);
        }
    }

    private final class ThemeGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return themeList.size();
        }

        @Override
        public Object getItem(int position) {
            return themeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(NewThemeTabActivity.this).inflate(R.layout.theme_search_item, parent, false);
            ThemeInfo theme = themeList.get(position);
            ((TextView) view.findViewById(R.id.theme_search_item_name)).setText(theme.name);
            ImageView preview = view.findViewById(R.id.theme_search_item_preview);
            if (theme.previewUrl != null) {
                Glide.with(NewThemeTabActivity.this).load(theme.previewUrl).into(preview);
            } else {
                preview.setImageDrawable(null);
            }
            return view;
        }
    }
}
