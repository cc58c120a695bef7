package com.welrovan.theme.store;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.R;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

import app.handlers.ThemeSpanSizeLookup;
import app.handlers.SearchItemDecoration;
import app.handlers.ThemeSearchAdapter;
import binding.AppListAdapter;
import model.ThemeInfo;

/**
 * Theme search: the store's themes (from the config) whose name or tags contain the typed text,
 * in two columns with a full-width footer. The search history shows while the field is empty.
 * Started with extra {@link #EXTRA_SEARCH_TYPE} ("theme" or "wallpaper").
 */
public class ThemeSearchMainActivity extends AppCompatActivity {
    public static final String EXTRA_SEARCH_TYPE = "search_type";
    /** The kind of the search opened last: 0 themes, 1 wallpapers. */
    public static int searchType;
    public static int searchMode;

    public AppListAdapter binding;
    /** The themes that match the query; the adapter shows them and one footer after them. */
    public final ArrayList<ThemeInfo> searchResults = new ArrayList<>();
    /** The same list under the name the item decoration reads. */
    public final ArrayList<ThemeInfo> themeList = searchResults;
    public final ArrayList<ThemeInfo> allThemes = new ArrayList<>();
    public int itemSpacing;
    public ThemeSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = "wallpaper".equals(getIntent().getStringExtra(EXTRA_SEARCH_TYPE)) ? 1 : 0;
        binding = DataBindingUtil.setContentView(this, R.layout.theme_lib_search_layout);
        itemSpacing = getResources().getDimensionPixelSize(R.dimen.theme_search_item_spacing);

        ThemeConfigService.loadConfig(this);
        loadThemes(ThemeConfigService.getThemeConfig());

        adapter = new ThemeSearchAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, adapter.spanCount);
        layoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        binding.resultList.setLayoutManager(layoutManager);
        binding.resultList.addItemDecoration(new SearchItemDecoration(this, adapter));
        binding.resultList.setAdapter(adapter);

        binding.clearButton.setOnClickListener(v -> binding.searchEdit.setText(""));
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        search("");
    }

    /** Reads the config's "themes" entries; a missing or broken config gives no themes. */
    public void loadThemes(String config) {
        allThemes.clear();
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
                theme.likeCount = ThemeUtils.getLikeCount(this, item.optInt("theme_like"), String.valueOf(theme.themeId));
                JSONArray previews = item.optJSONArray("theme_preview");
                if (previews != null && previews.length() > 0) {
                    theme.previewUrl = Uri.encode(previews.getString(0), "-![.:/,%?&=]");
                }
                JSONArray tags = item.optJSONArray("tag_category");
                if (tags != null) {
                    for (int t = 0; t < tags.length(); t++) {
                        theme.tags.add(tags.getString(t));
                    }
                }
                theme.favorite = ThemeUtils.isFavorite(this, String.valueOf(theme.themeId));
                allThemes.add(theme);
            }
        } catch (Exception ignored) {
            // The themes read before the broken entry are kept.
        }
    }

    /** An empty query shows the history and no results; otherwise the matches, by name or tag. */
    public void search(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        searchResults.clear();
        boolean empty = q.isEmpty();
        binding.clearButton.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
        binding.historyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            for (ThemeInfo theme : allThemes) {
                if (matches(theme, q)) {
                    searchResults.add(theme);
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private static boolean matches(ThemeInfo theme, String q) {
        if (theme.name != null && theme.name.toLowerCase(Locale.ROOT).contains(q)) {
            return true;
        }
        for (String tag : theme.tags) {
            if (tag.toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }
}
