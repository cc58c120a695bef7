/*
 * Lists the network themes of one category in a grid. onCreate takes the category name from the
 * "wallpaper_data" extra and has loadThemes rebuild the themes list from the config JSON. It then
 * builds a ThemeGridAdapter that shares that same list, sized from the screen width and column
 * count. Theme install and uninstall broadcasts go to a ThemeReceiver that lives from onCreate to
 * onDestroy; onDestroy also clears the list and releases the adapter. setupWindowInsets puts the
 * category name on the toolbar.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.e_2;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.midelor.ToolbarActivity;

import handlers.ThemeGridAdapter;
import handlers.ThemeReceiver;

import common.FileCopier;

import model.ThemeInfo;

import favorites.FavoriteStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

//主题分类详情
public class ThemeEachCategoryActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Shared by reference with the grid adapter, so once it exists loadThemes clears and refills
     * it instead of replacing it.
     */
    public ArrayList themes;
    public String themeJson = null;
    public String categoryName;
    /**
     * Next position given to a kept theme; loadThemes never resets it, so a second load continues
     * numbering where the first stopped.
     */
    public int themeCounter = 0;
    public GridView gridView;
    public ProgressDialog progressDialog;
    public ThemeReceiver receiver;
    public ThemeGridAdapter adapter;
    public static final int initialValue = 0;

    /**
     * Rebuilds themes from the config JSON. If the config cannot be read, themes stays empty. The
     * catch encloses the whole loop, so one bad entry leaves themes empty. That covers an empty
     * "theme_preview" array failing at get(0), or a null categoryName; a theme with an empty
     * "category_name" is in no category.
     */
    public final void loadThemes() {
        // Clearing keeps the list object that the adapter already holds.
        ArrayList themes = this.themes;
        if (themes != null) {
            themes.clear();
        } else {
            this.themes = new ArrayList();
        }
        this.themeJson = null;
        try {
            this.themeJson = ThemeConfigService.getConfigJson();
        } catch (Exception unused) {
        }
        if (this.themeJson != null) {
            ArrayList allThemes = new ArrayList();
            try {
                JSONArray themeArray = new JSONObject(this.themeJson).getJSONArray("themes");
                for (int i = 0; i < themeArray.length(); i++) {
                    JSONObject jSONObject = themeArray.getJSONObject(i);
                    ThemeInfo WallpaperData = new ThemeInfo();
                    ArrayList categories = WallpaperData.categories;
                    ArrayList previews = WallpaperData.previews;
                    WallpaperData.name = jSONObject.optString("theme_name");
                    // Every theme gets the same save directory; the existence check below appends
                    // the theme's name to it.
                    WallpaperData.savePath = e_2.f_2;
                    WallpaperData.zipSize = jSONObject.optDouble("zip_size");
                    // prime_tag 1 marks a theme prime, and one package id forces every theme
                    // prime.
                    WallpaperData.isPrime = jSONObject.optInt("prime_tag") == 1;
                    if ("com.welrovan.os.launcher".equals(getPackageName())) {
                        WallpaperData.isPrime = true;
                    }
                    WallpaperData.id = jSONObject.optInt("theme_id");
                    WallpaperData.likeCount = jSONObject.optInt("theme_like");
                    previews.clear();
                    JSONArray previewArray = jSONObject.getJSONArray("theme_preview");
                    for (int p = 0; p < previewArray.length(); p++) {
                        // Uri.encode leaves the listed characters raw, so a formed URL keeps its
                        // scheme, slashes, query separators and existing percent escapes while
                        // spaces and other characters are escaped.
                        previews.add(Uri.encode(previewArray.getString(p), "-![.:/,%?&=]"));
                    }
                    if (previews != null) {
                        WallpaperData.previewUrl = (String) previews.get(0);
                    }
                    categories.clear();
                    JSONArray categoryArray = jSONObject.getJSONArray("category_name");
                    for (int c = 0; c < categoryArray.length(); c++) {
                        categories.add(categoryArray.getString(c));
                    }
                    // Only the first category is used for filtering below; any later ones stay in
                    // categories but are never matched.
                    if (!categories.isEmpty()) {
                        WallpaperData.category = (String) categories.get(0);
                    }
                    WallpaperData.newHotTag = jSONObject.optInt("new_hot_tag");
                    WallpaperData.zipUrl = Uri.encode(jSONObject.optString("zip_url"), "-![.:/,%?&=]");
                    WallpaperData.fromNetwork = true;
                    // The prefix "com.welrovan.theme." is 19 characters, so substring(19) below
                    // gives the name back. For example, name Ocean gives com.welrovan.theme.Ocean,
                    // and the file checked is savePath + "Ocean".
                    WallpaperData.packageName = "com.welrovan.theme." + WallpaperData.name;
                    // 只保留本地尚未下载的主题
                    if (!new File(WallpaperData.savePath + WallpaperData.packageName.substring(19)).exists()) {
                        // Positions count the kept themes of all categories in JSON order, before
                        // the category filter.
                        WallpaperData.position = this.themeCounter;
                        this.themeCounter = this.themeCounter + 1;
                        allThemes.add(WallpaperData);
                    }
                }
                for (ThemeInfo theme : (ArrayList<ThemeInfo>) allThemes) {
                    // Only the requested name is trimmed, and case is ignored: " Sports" matches
                    // "sports", but a category of "sports " does not match.
                    if (this.categoryName.trim().equalsIgnoreCase(theme.category)) {
                        this.themes.add(theme);
                    }
                }
                // nextInt(4) returns 0 to 3, so the category list is shuffled on about one load in
                // four.
                if (new Random().nextInt(4) == 0) {
                    Collections.shuffle(this.themes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FavoriteStore.init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_each_category);
        this.gridView = (GridView) findViewById(R.id.grid_wallpaper);
        this.categoryName = (String) getIntent().getSerializableExtra("wallpaper_data");
        loadThemes();
        if (this.adapter != null) {
            this.adapter.release();
        }
        ThemeGridAdapter gridAdapter = new ThemeGridAdapter();
        gridAdapter.initialized = false;
        gridAdapter.context = this;
        if (ThemeTabActivity.isSmallScreen) {
            getResources();
        }
        gridAdapter.themes = this.themes;
        // 按列数和屏幕宽度计算条目尺寸
        int columns = gridAdapter.context.getResources().getInteger(R.integer.folder_columns);
        // The cell width is the screen width minus columns+1 gaps of 14dp, divided by the column
        // count. For example, 1080px at density 3 with 3 columns gives (1080 - 4*14*3)/3 = 912/3 =
        // 304. The height is then 304*1.78 = 541.12, truncated to 541.
        gridAdapter.itemWidth = (int) ((FileCopier.screenWidth - (columns + 1) * 14 * FileCopier.density) / columns);
        gridAdapter.itemHeight = (int) (gridAdapter.itemWidth * 1.78F);
        gridAdapter.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.adapter = gridAdapter;
        // initialized is raised only after every field above is filled.
        gridAdapter.initialized = true;
        gridView.setNumColumns(getResources().getInteger(R.integer.folder_columns));
        gridView.setAdapter(this.adapter);
        this.receiver = new ThemeReceiver(this, 3);
        // Both actions share one non-exported receiver, so only this app's broadcasts reach it,
        // and onDestroy's single unregister removes both filters.
        ContextCompat.registerReceiver(this, this.receiver, new IntentFilter("com.welrovan.themeaction_uninstalled_theme"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, this.receiver, new IntentFilter("com.welrovan.themeaction_installed_theme"), ContextCompat.RECEIVER_NOT_EXPORTED);
        MobclickThemeReceiver.onEvent(getApplicationContext(),"theme_click_category_para");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.themes != null) {
            this.themes.clear();
        }
        if (this.adapter != null) {
            this.adapter.release();
        }
        unregisterReceiver(this.receiver);
    }

    @Override
    public final void setupWindowInsets(View root, boolean isTabletStatic) {
        // The toolbar title is the category name, set before the base class applies the insets.
        if (getMToolbar() != null) {
            getMToolbar().setTitle(categoryName);
        }
        super.setupWindowInsets(root, isTabletStatic);
    }
}
