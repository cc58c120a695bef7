/*
 * Builds a two-column grid of the themes available on the device, with a native entry always
 * first. loadThemes reads the theme config JSON and takes a third-party count for the native entry
 * from "third_party_themes". It then appends the config themes whose file exists under theme.path,
 * sorted by ThemeComparator(2). onPause empties the list and map and sets firstLoad, so the next
 * onResume reloads and builds a new adapter. receiverRegistered tracks the broadcast receiver so
 * onResume can register it again after onPause removed it.
 */
package com.welrovan.theme.store;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import sorting.ThemeComparator;

import com.bumptech.glide.e_2;
import com.welrovan.theme.store.config.ThemeConfigService;

import handlers.ThemeReceiver;

import app.handlers.ThemeActivityHolder;

import model.ThemeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import util.ListUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineThemeView extends TabView {
    public static final int initialIndex;
    public final Context context;
    public RecyclerView recyclerView;
    public ThemeActivityHolder adapter;
    /**
     * Raw list of ThemeInfo; the native entry sits at index 0 and the config themes follow it.
     */
    public ArrayList themes;
    /**
     * Maps package name to index in themes; only full package names are used as keys.
     */
    public HashMap themeIndexByPackage;
    public ProgressDialog progressDialog;
    public ThemeInfo nativeTheme;
    /**
     * loadThemes compares this by exact equality, so a bare theme name never marks an entry
     * applied.
     */
    public String currentTheme;
    public ThemeReceiver themeReceiver;
    public boolean firstLoad = true;
    public boolean applying = false;
    /**
     * Set true only after a registration succeeds and false before each unregister attempt, so
     * onResume can tell whether to register again.
     */
    private boolean receiverRegistered = false;

    static {
        initialIndex = 0;
    }

    public MineThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public MineThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates the given layout into this view; onCreateView then finds recycler_view inside
        // it.
        LayoutInflater.from(context).inflate(2131558945, this, true);
    }
    
    @Override
    public final void onCreateView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        themeIndexByPackage = new HashMap();
        themeReceiver = new ThemeReceiver(this, 1);
        registerThemeReceiver();
    }

    private void registerThemeReceiver() {
        try {
            final IntentFilter filter = new IntentFilter("uninstall_theme");
            // One filter carries both actions, so a single registration and a single unregister
            // cover both.
            filter.addAction(context.getPackageName() + ".ACTION_APPLY_THEME");
            ContextCompat.registerReceiver(context, themeReceiver, filter, 4);
            receiverRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onPause() {
        // Clearing the shared list and map here leaves nothing to show until onResume rebuilds them.
        // onResume rebuilds only while firstLoad is still true.
        this.firstLoad = true;
        // adapter.release() has no null check, so onResume must have built the adapter first.
        adapter.release();
        themes.clear();
        themeIndexByPackage.clear();
        try {
            // Registration happens in onCreateView and again in onResume after a pause. The
            // catch absorbs a failed unregister.
            receiverRegistered = false;
            context.unregisterReceiver(themeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onResume() {
        // Registers the receiver again if onPause removed it, before the grid is rebuilt.
        if (!receiverRegistered && themeReceiver != null) {
            registerThemeReceiver();
        }
        if (firstLoad) {
            loadThemes();
            if (adapter != null) {
                adapter.release();
            }
            // The cast requires context to be an Activity; a new layout manager is set on every
            // rebuild.
            adapter = new ThemeActivityHolder((android.app.Activity) context, themes);
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            this.recyclerView.setLayoutManager(layoutManager);
            this.recyclerView.setAdapter(adapter);
            firstLoad = false;
        }
    }
    
    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onPageChanged(String themePkgName) {
        currentTheme = themePkgName;
        // A null argument falls back to this app's package name.
        if (themePkgName == null) { currentTheme = context.getPackageName(); }
    }
    
    @Override
    public final void onRefresh() {
        loadThemes();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void finishApply() {
        // Shows the toast whenever a dialog object exists, without checking whether it is still
        // showing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            Toast.makeText(context, "Theme applied, go back to desktop to use", 
                          Toast.LENGTH_SHORT).show();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Synchronized on this view, so two calls cannot interleave their clearing and refilling of
     * the shared list and map.
     */
    public final synchronized void loadThemes() {
        if (themes != null) {
            themes.clear();
        } else {
            themes = new ArrayList();
        }
        if (themeIndexByPackage == null) {
            themeIndexByPackage = new HashMap();
        } else {
            themeIndexByPackage.clear();
        }
        String themeConfigStr = null;
        try {
            themeConfigStr = ThemeConfigService.getThemeConfig();
        } catch (Exception ignore) {}
        
        JSONObject jsonObject = null;
        JSONObject jObj = null;
        try {
            if (themeConfigStr != null) {
                jObj = new JSONObject(themeConfigStr);
                // A parse failure leaves jObj null and skips both the count and the config themes;
                // a missing "third_party_themes" object skips only the count.
                jsonObject = jObj.optJSONObject("third_party_themes");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        // Setup native theme
        nativeTheme = new ThemeInfo();
        nativeTheme.name = context.getString(R.string.native_theme);
        nativeTheme.packageName = "com.oro.launcher.Native";
        nativeTheme.isApplied = TextUtils.equals(nativeTheme.packageName, currentTheme);
        nativeTheme.isZipTheme = true;
        nativeTheme.position = themes.size();
        // The native entry is added first, so its position and map value are 0 on every load.
        themeIndexByPackage.put(nativeTheme.packageName, themes.size());
        
        if (jsonObject != null) {
            // Reads the value keyed by the native package name; optInt gives 0 when it is absent.
            nativeTheme.thirdPartyCount = jsonObject.optInt(nativeTheme.packageName);
        }
        themes.add(nativeTheme);
        
        // Load the downloaded themes listed in the config
        if (jObj != null) {
            ArrayList localThemes = new ArrayList();
            
            try {
                // A missing "themes" array or a non-object element throws inside this try, so the
                // sort and add below are skipped and only the native entry remains.
                JSONArray jArray = jObj.optJSONArray("themes");
                
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject2 = jArray.optJSONObject(i);
                    ThemeInfo theme = new ThemeInfo();
                    
                    theme.name = jsonObject2.optString("theme_name");
                    theme.path = e_2.f_2;
                    theme.themeId = jsonObject2.optInt("theme_id");
                    theme.likeNum = jsonObject2.optInt("theme_like");
                    
                    theme.previewUrls.clear();
                    
                    JSONArray previewArray = jsonObject2.optJSONArray("theme_preview");
                    if (previewArray != null) {
                        for (int j = 0; j < previewArray.length(); j++) {
                            String previewPath = previewArray.optString(j);
                            theme.previewUrls.add(Uri.encode(previewPath, "-![.:/,%?&=]"));
                        }
                    }
                    
                    if (ListUtils.isNotEmpty(theme.previewUrls)) {
                        theme.coverUrl = (String) theme.previewUrls.get(0);
                    }
                    
                    previewArray = jsonObject2.optJSONArray("theme_preview_9-19");
                    if (previewArray != null) {
                        for (int j = 0; j < previewArray.length(); j++) {
                            String previewPath = previewArray.optString(j);
                            theme.longPreviewUrls.add(Uri.encode(previewPath, "-![.:/,%?&=]"));
                        }
                    }
                    
                    // A non-empty theme_preview_9-19 list replaces the cover taken from
                    // theme_preview.
                    if (ListUtils.isNotEmpty(theme.longPreviewUrls)) {
                        theme.coverUrl = (String) theme.longPreviewUrls.get(0);
                    }
                    
                    theme.categoryNames.clear();
                    
                    JSONArray categoryArray = jsonObject2.optJSONArray("category_name");
                    // A missing or empty "category_name" leaves the category unset.
                    for (int j = 0; categoryArray != null && j < categoryArray.length(); j++) {
                        theme.categoryNames.add(categoryArray.optString(j));
                    }
                    
                    if (ListUtils.isNotEmpty(theme.categoryNames)) {
                        theme.category = (String) theme.categoryNames.get(0);
                    }
                    
                    String zipUrl = jsonObject2.optString("zip_url");
                    // zip_url gets the same encoding as the previews; for example, a space becomes
                    // %20.
                    theme.zipUrl = Uri.encode(zipUrl, "-![.:/,%?&=]");
                    theme.isZipTheme = true;
                    theme.packageName = "com.welrovan.theme." + theme.name;
                    theme.isApplied = TextUtils.equals(theme.packageName, currentTheme);
                    
                    // Strips the 19-character "com.welrovan.theme." prefix to get the file name
                    // under theme.path.
                    String themeFileName = theme.packageName.substring(19);
                    // Joined with no separator, so theme.path must end with one; only found files
                    // are kept and no other location is tried.
                    File themeFile = new File(theme.path + themeFileName);
                    
                    if (themeFile.exists()) {
                        theme.lastModified = themeFile.lastModified();
                        localThemes.add(theme);
                    }
                }
                
                // Sort local themes
                Collections.sort(localThemes, new ThemeComparator(2));
                
                // Add to the theme list
                for (int i = 0; i < localThemes.size(); i++) {
                    // Stores the list size before the add, so config themes take indexes 1, 2 and
                    // so on after the native entry.
                    themeIndexByPackage.put(((ThemeInfo) localThemes.get(i)).packageName, themes.size());
                    ThemeInfo theme = (ThemeInfo) localThemes.get(i);
                    themes.add(theme);
                }
                
                localThemes.clear();
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
