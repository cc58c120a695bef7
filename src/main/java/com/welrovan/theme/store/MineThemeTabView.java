/*
 * Builds a two-column grid of the themes available on the device and starts applying one when
 * asked. loadThemes reads the theme config JSON and keeps the entries whose theme file exists
 * locally, sorted. It then appends a native entry, a main entry chosen by launcher model and a
 * per-build set of built-ins, and reverses the whole list so the built-ins lead. The themes list
 * and themeIndexByPackage (package name to list position) are shared state: loadThemes rebuilds
 * them, onPause clears them, and applyTheme and onItemClick read them. onResume uses the grid
 * found in onCreateView, and onPause uses the adapter built in onResume, so that call order is
 * needed.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.e_2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.config.ThemeConfigService;

import app.handlers.EditorFragment;
import app.handlers.OptionItem;
import app.handlers.MineThemeAdapter;
import app.handlers.OptionsFragment;

import handlers.ThemeReceiver;

import model.ThemeInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import util.ListUtils;

import widget.ThemeProgressDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import common.BitmapLoader;

import sorting.ThemeComparator;

/**
 * onItemClick treats its position argument directly as an index into themes.
 */
public class MineThemeTabView extends TabView implements AdapterView.OnItemClickListener {
    public static final int initialIndex;
    public final Context context;
    public RecyclerView recyclerView;
    public MineThemeAdapter adapter;
    /**
     * Raw list of ThemeInfo; after loadThemes each entry's position field equals its index here.
     */
    public ArrayList themes;
    /**
     * Maps ThemeInfo.packageName to its index in themes; reverseThemes rewrites every value, so a
     * lookup only holds for the current list, and duplicate package names keep the highest index.
     */
    public HashMap themeIndexByPackage;
    public ThemeProgressDialog progressDialog;
    /**
     * Holds either a full package name or a bare theme name; isCurrentTheme accepts both forms.
     */
    public String currentTheme;
    public ThemeReceiver themeReceiver;
    /**
     * Gates the one-time grid setup in onResume and is cleared after that setup runs.
     */
    public boolean firstLoad = true;
    public boolean reloadNeeded = false;

    static {
        initialIndex = 0;
    }
    
    public MineThemeTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public MineThemeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates the tab layout into this view itself; onCreateView then finds recycler_view
        // inside it.
        LayoutInflater.from(context).inflate(R.layout.activity_theme_my, this, true);
    }
    
    @Override
    public final void onCreateView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.recycler_view);
        themeIndexByPackage = new HashMap();
        // One receiver instance serves both actions below, so the single unregisterReceiver in
        // onPause drops both registrations.
        themeReceiver = new ThemeReceiver(this, 1);
        try {
            // A failure in either call is printed and skips any registration after it; the second
            // action is the running app's package name followed by ".ACTION_APPLY_THEME".
            ContextCompat.registerReceiver(context, themeReceiver, new IntentFilter(
                    "uninstall_theme"), 4);
            ContextCompat.registerReceiver(context, themeReceiver, new IntentFilter(
                    getContext().getPackageName() + ".ACTION_APPLY_THEME"), 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onPause() {
        // Releases the adapter and empties the shared list and map; adapter.release() has no null
        // check, so onResume must have built the adapter first.
        this.firstLoad = false;
        adapter.release();
        themes.clear();
        themeIndexByPackage.clear();
        try {
            // An exception here, such as unregistering a receiver that is not registered, is only
            // printed.
            context.unregisterReceiver(themeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public final void onResume() {
        if (firstLoad) {
            // Fills themes and the index map before the adapter is created, so the adapter is
            // built over the loaded entries.
            loadThemes();
            if (adapter != null) {
                // Releases any earlier adapter before a new one replaces it.
                adapter.release();
            }
            adapter = new MineThemeAdapter(this, context,
                    themes);
            // Two columns with vertical scrolling; GAP_HANDLING_NONE stops the layout manager from
            // moving items between spans to close gaps.
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                    RecyclerView.VERTICAL);
            layoutManager
                    .setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            this.recyclerView.setLayoutManager(layoutManager);
            // Spacing comes from the adapter's own itemDecoration.
            this.recyclerView.addItemDecoration(adapter.itemDecoration);
            this.recyclerView.setAdapter(adapter);
            firstLoad = false;
        }
        Activity activity = (Activity) context;
    }
    
    @Override
    public final void onDestroyView() {
        Activity activity = (Activity) context;
    }
    
    @Override
    public final void onPageChanged(String themePkgName) {
        currentTheme = themePkgName;
        // A null argument falls back to this app's package name, which then becomes the value
        // isCurrentTheme compares against.
        if (themePkgName == null) { currentTheme = context.getPackageName(); }
    }
    
    @Override
    public final void onRefresh() {
        // Once the list and map exist, loadThemes clears and refills those same objects rather
        // than replacing them; the adapter is then told that every item may have changed.
        loadThemes();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    public final void finishApply() {
        // Dismisses only a dialog that is still showing, then redraws the items so their isApplied
        // flags are shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     * Expects index to lie within themes, and returns before any dialog appears if the entry is
     * already applied. Zip themes are applied here by broadcast; all other entries go to an
     * EditorFragment runnable posted on this view 100 ms later.
     */
    public final void applyTheme(final int index) {
        final ThemeInfo theme = (ThemeInfo) themes.get(index);
        if (theme.isApplied) { return; }
        progressDialog = new ThemeProgressDialog(context, R.style.ApplyDialog);
        progressDialog.layoutId = R.layout.progress_dialog;
        progressDialog.setProgressStyle(0);
        progressDialog.setCancelable(true);
        final Window window = progressDialog.getWindow();
        if (window != null) {
            window.getAttributes().gravity = 17;
        }
        progressDialog.show();
        
        if (theme.isZipTheme) {
            // Finds the previously applied entry so its flag can be cleared; if currentTheme has
            // no map entry, index 1 is used. For example, a current theme at index 0 is unflagged
            // and the chosen entry is flagged before the broadcast.
            int currentIndex = themeIndexByPackage.get(currentTheme) == null ? 1
                    : (Integer) themeIndexByPackage.get(currentTheme);
            ((ThemeInfo) themes.get(currentIndex)).isApplied = false;
            currentTheme = theme.packageName;
            theme.isApplied = true;
            // file name is the package name without the "com.welrovan.theme." prefix
            String fileName = theme.packageName.substring(19);
            Intent intent = new Intent("com.welrovan.os14.launcher.ACTION_APPLY_THEME");
            intent.putExtra("EXTRA_THEME_FILE_NAME", fileName);
            intent.putExtra("EXTRA_THEME_PKG", theme.packageName);
            intent.putExtra("EXTRA_THEME_NAME", theme.name);
            // setPackage makes the intent explicit to that one package; the extras carry the file
            // name, the package name and the display name.
            intent.setPackage("com.welrovan.os14.launcher");
            context.sendBroadcast(intent);
            // The path is e_2.f_2, then the theme name with every space removed, then
            // "/wallpaper.jpg"; for example, "Neon Dark" gives e_2.f_2 + "NeonDark/wallpaper.jpg".
            String wallpaperPath = e_2.f_2 +
                    theme.name.replace(" ", "").trim() +
                    "/wallpaper.jpg";
            // When e_2.E accepts the path, OptionsFragment runs on the shared thread pool with the
            // path as its only argument; otherwise finishApply closes the dialog at once.
            if (e_2.E(wallpaperPath)) {
                new OptionsFragment(this, 0).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR, new String[]{wallpaperPath});
            } else {
                finishApply();
            }
            return;
        }
        // The runnable receives this view and the list index; View.postDelayed runs it on the UI
        // thread after the dialog has been shown.
        postDelayed(new EditorFragment(this, index, 1), 100L);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null argument matches only while
     * currentTheme is null.
     */
    public final boolean isCurrentTheme(String themePkg) {
        // Matches either the full package name or a current theme stored as a bare name, e.g.
        // current "Neon Dark" matches "com.welrovan.theme.Neon Dark".
        return TextUtils.equals(themePkg, this.currentTheme) || TextUtils.equals(themePkg, "com.welrovan.theme." + this.currentTheme);
    }
    
    public final void loadThemes() {
        // Reuses the existing list and map objects when present, so any holder of the same list
        // object sees the rebuilt contents.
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
            // A failure to read the config is ignored; it leaves only native, main and built-in
            // entries.
            themeConfigStr = ThemeConfigService.getThemeConfig();
        } catch (Exception ignore)
        {
        }
        if (themeConfigStr != null) {
            ArrayList localThemes = new ArrayList();
            try {
                JSONObject jObj = new JSONObject(themeConfigStr);
                JSONArray jArray = jObj.getJSONArray("themes");
                // Any exception inside this loop ends it at the outer catch, but the entries
                // gathered before it are still sorted and added below.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    ThemeInfo theme = new ThemeInfo();
                    ArrayList categoryList = theme.categoryNames;
                    ArrayList previewList = theme.previewUrls;
                    ArrayList previewList91 = theme.longPreviewUrls;

                    theme.name = jsonObject.optString("theme_name");
                    theme.path = e_2.f_2;
                    theme.themeId = jsonObject.optInt("theme_id");
                    theme.likeNum = jsonObject.optInt("theme_like");

                    String previewUrl;

                    previewList.clear();

                    JSONArray previewArray = jsonObject.optJSONArray("theme_preview");
                    if (previewArray != null) {
                        for (int n2 = 0; n2 < previewArray.length(); n2++) {
                            previewUrl = previewArray.getString(n2);
                            // Uri.encode escapes every character outside the unreserved set and
                            // the listed ones; '%' is listed, so existing escapes survive. For
                            // example, "a b.jpg" becomes "a%20b.jpg".
                            previewList.add(Uri.encode(previewUrl, "-![.:/,%?&=]"));
                        }
                    }
                    JSONArray previewArray91 = jsonObject.optJSONArray("theme_preview_9-19");
                    if (previewArray91 != null) {
                        for (int n2 = 0; n2 < previewArray91.length(); n2++) {
                            previewUrl = previewArray91.getString(n2);
                            previewList91.add(Uri.encode(previewUrl, "-![.:/,%?&=]"));
                        }
                    }
                    // The theme_preview_9-19 list supplies the cover first; theme_preview is used
                    // only when that list is empty, and with both empty coverUrl is left as
                    // ThemeInfo set it.
                    if (ListUtils.isNotEmpty(previewList91)) {
                        theme.coverUrl = (String) previewList91.get(0);
                    } else if (ListUtils.isNotEmpty(previewList)) {
                        theme.coverUrl = (String) previewList.get(0);
                    }

                    categoryList.clear();

                    // getJSONArray throws when "category_name" is missing, which ends the loop
                    // for all remaining entries.
                    JSONArray categoryArray = jsonObject.getJSONArray("category_name");
                    for (int j = 0; j < categoryArray.length(); j++) {
                        categoryList.add(categoryArray.getString(j));
                    }
                    if (ListUtils.isNotEmpty(categoryList)) {
                        theme.category = (String) categoryList.get(0);
                    }
                    theme.zipUrl = jsonObject.optString("zip_url");
                    // Every config theme is a zip theme whose package name is the prefix plus its
                    // display name, so two entries with the same name share one map key.
                    theme.isZipTheme = true;
                    theme.packageName = "com.welrovan.theme." + theme.name;
                    theme.isApplied = isCurrentTheme(theme.packageName);
                    theme.themeState = ThemeUtils.getThemeState(context, theme.name);
                    // Strips the 19-character "com.welrovan.theme." prefix, e.g.
                    // "com.welrovan.theme.Neon Dark" gives "Neon Dark".
                    String themeFileName = theme.packageName.substring(19);
                    // theme.path and the file name are joined with no separator, so the path must
                    // already end with one; only themes whose file is found are kept, with its
                    // time in lastModified.
                    File themeFile = new File(theme.path + themeFileName);
                    if (themeFile.exists()) {
                        theme.lastModified = themeFile.lastModified();
                        localThemes.add(theme);
                    } else {
                        // Below Android Q the SD card theme path is also tried; theme.path is
                        // overwritten before the check, and any exception there only drops this
                        // entry.
                        if (!Utilities.ATLEAST_Q) {
                            try {
                                theme.path = FileUtil.getSDCardThemePath();
                                File sdCardThemeFile = new File(theme.path + themeFileName);
                                if (sdCardThemeFile.exists()) {
                                    theme.lastModified = sdCardThemeFile.lastModified();
                                    localThemes.add(theme);
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                }
            } catch (Exception ignore)
            {
            }
            try {
                // Sorted with ThemeComparator(1) before being appended; reverseThemes later
                // inverts this order.
                Collections.sort(localThemes, new ThemeComparator(1));
                for (int i = 0; i < localThemes.size(); i++) {
                    // The stored value is the list size before the add, which is the index the
                    // entry is about to take.
                    themeIndexByPackage.put(((ThemeInfo) localThemes.get(i)).packageName, themes.size());
                    ThemeInfo theme = (ThemeInfo) localThemes.get(i);
                    themes.add(theme);
                }
                localThemes.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The native entry always follows the config themes and uses the fixed package name
        // "native".
        ThemeInfo nativeTheme = new ThemeInfo();
        nativeTheme.name = context.getString(R.string.native_theme);
        nativeTheme.packageName = "native";
        nativeTheme.isApplied = isCurrentTheme(nativeTheme.packageName);
        nativeTheme.position = themes.size();
        themes.add(nativeTheme);
        themeIndexByPackage.put(nativeTheme.packageName, nativeTheme.position);

        ThemeInfo mainTheme = new ThemeInfo();
        mainTheme.name = context.getString(R.string.really_life);
        String currentModel = SettingData.getLauncherModel(context);
        // Lover builds rename the main entry whatever the model is; the model string picks its
        // package, and any unrecognised model gets the same package as "launcher_model_normal".
        if (Utilities.IS_LOVER_LAUNCHER) {
            mainTheme.name = "Colorful love";
        }
        
        switch (currentModel) {
            case "launcher_model_ios":
                mainTheme.packageName = "com.welrovan.os14.launcher.ios";
                // On OS14 builds the ios model overrides the name once more.
                if (Utilities.IS_OS14_LAUNCHER) {
                    mainTheme.name = "Black & light texture";
                }
                break;
            case "launcher_model_s10":
                mainTheme.packageName = "com.welrovan.os14.launcher.s8.unity";
                break;
            case "launcher_model_normal":
            default:
                mainTheme.packageName = "com.welrovan.os14.launcher.androidL";
                break;
        }
        mainTheme.isApplied = isCurrentTheme(mainTheme.packageName);
        mainTheme.position = themes.size();
        themes.add(mainTheme);
        themeIndexByPackage.put(mainTheme.packageName, mainTheme.position);
        // add built-in themes
        if (Utilities.IS_XDROID_LAUNCHER) {

            //wallpaper_adapter4
            ThemeInfo otherThem4 = new ThemeInfo();
            // These four entries never set isZipTheme here, unlike the OS14 and Lover built-ins.
            otherThem4.name = "Violet";
            otherThem4.packageName = "com.welrovan.os14.launcher.wallpaper_adapter4";
            otherThem4.isApplied = isCurrentTheme(otherThem4.packageName);
            otherThem4.position = themes.size();
            themes.add(otherThem4);
            themeIndexByPackage.put(otherThem4.packageName, otherThem4.position);
            //wallpaper_adapter3
            ThemeInfo otherThem3 = new ThemeInfo();
            otherThem3.name = "Royal Blue";
            otherThem3.packageName = "com.welrovan.os14.launcher.wallpaper_adapter3";
            otherThem3.isApplied = isCurrentTheme(otherThem3.packageName);
            otherThem3.position = themes.size();
            themes.add(otherThem3);
            themeIndexByPackage.put(otherThem3.packageName, otherThem3.position);
            //wallpaper_adapter2
            ThemeInfo otherThem2 = new ThemeInfo();
            otherThem2.name = "Forest Green";
            otherThem2.packageName = "com.welrovan.os14.launcher.wallpaper_adapter2";
            otherThem2.isApplied = isCurrentTheme(otherThem2.packageName);
            otherThem2.position = themes.size();
            themes.add(otherThem2);
            themeIndexByPackage.put(otherThem2.packageName, otherThem2.position);
            //wallpaper_adapter1
            ThemeInfo otherThem = new ThemeInfo();
            otherThem.name = "Cherry";
            otherThem.packageName = "com.welrovan.os14.launcher.wallpaper_adapter1";
            otherThem.isApplied = isCurrentTheme(otherThem.packageName);
            otherThem.position = themes.size();
            themes.add(otherThem);
            themeIndexByPackage.put(otherThem.packageName, otherThem.position);
        } else if (Utilities.IS_OS14_LAUNCHER) {
           //black purple gradient
            ThemeInfo otherThem5 = new ThemeInfo();
            otherThem5.name = "Black & purple gradient";
            // Built-ins carry the "com.welrovan.theme." prefix, so applyTheme's substring(19)
            // yields their file name, e.g. "Black & color".
            otherThem5.packageName = "com.welrovan.theme.Black & purple gradient";
            otherThem5.isApplied = isCurrentTheme(otherThem5.packageName);
            otherThem5.position = themes.size();
            // Marked as zip so applyTheme broadcasts it by the text after the 19-character prefix.
            otherThem5.isZipTheme = true;
            themes.add(otherThem5);
            themeIndexByPackage.put(otherThem5.packageName, otherThem5.position);
           //black color
            ThemeInfo otherThem4 = new ThemeInfo();
            otherThem4.name = "Black & color";
            otherThem4.packageName = "com.welrovan.theme.Black & color";
            otherThem4.isApplied = isCurrentTheme(otherThem4.packageName);
            otherThem4.position = themes.size();
            otherThem4.isZipTheme = true;
            themes.add(otherThem4);
            themeIndexByPackage.put(otherThem4.packageName, otherThem4.position);
           //black white
            ThemeInfo otherThem3 = new ThemeInfo();
            otherThem3.name = "Black & white";
            otherThem3.packageName = "com.welrovan.theme.Black & white";
            otherThem3.isApplied = isCurrentTheme(otherThem3.packageName);
            otherThem3.position = themes.size();
            otherThem3.isZipTheme = true;
            themes.add(otherThem3);
            themeIndexByPackage.put(otherThem3.packageName, otherThem3.position);
           //purple jigsaw
            ThemeInfo otherThem2 = new ThemeInfo();
            otherThem2.name = "Purple jigsaw";
            otherThem2.packageName = "com.welrovan.theme.Purple jigsaw";
            otherThem2.isApplied = isCurrentTheme(otherThem2.packageName);
            otherThem2.position = themes.size();
            otherThem2.isZipTheme = true;
            themes.add(otherThem2);
            themeIndexByPackage.put(otherThem2.packageName, otherThem2.position);
           //neon dark
            ThemeInfo otherThem = new ThemeInfo();
            otherThem.name = "Neon Dark";
            otherThem.packageName = "com.welrovan.theme.Neon Dark";
            otherThem.isApplied = isCurrentTheme(otherThem.packageName);
            otherThem.position = themes.size();
            otherThem.isZipTheme = true;
            themes.add(otherThem);
            themeIndexByPackage.put(otherThem.packageName, otherThem.position);
        } else if (Utilities.IS_LOVER_LAUNCHER) {
            //nature love
            ThemeInfo otherThem3 = new ThemeInfo();
            otherThem3.name = "Nature love";
            otherThem3.packageName = "com.welrovan.theme.Nature love";
            otherThem3.isApplied = isCurrentTheme(otherThem3.packageName);
            otherThem3.position = themes.size();
            otherThem3.isZipTheme = true;
            themes.add(otherThem3);
            themeIndexByPackage.put(otherThem3.packageName, otherThem3.position);
            //neon love
            ThemeInfo otherThem2 = new ThemeInfo();
            otherThem2.name = "Neon love";
            otherThem2.packageName = "com.welrovan.theme.Neon love";
            otherThem2.isApplied = isCurrentTheme(otherThem2.packageName);
            otherThem2.position = themes.size();
            otherThem2.isZipTheme = true;
            themes.add(otherThem2);
            themeIndexByPackage.put(otherThem2.packageName, otherThem2.position);
            //pink love
            ThemeInfo otherThem = new ThemeInfo();
            otherThem.name = "Pink love";
            otherThem.packageName = "com.welrovan.theme.Pink love";
            otherThem.isApplied = isCurrentTheme(otherThem.packageName);
            otherThem.position = themes.size();
            otherThem.isZipTheme = true;
            themes.add(otherThem);
            themeIndexByPackage.put(otherThem.packageName, otherThem.position);
        } else {
            // Builds with none of the three flags get the same reversal, over only the main,
            // native and config entries.
            reverseThemes();
            return;
        }
        reverseThemes();
    }

    /** Reverses the list; the positions and the package map follow the reversed order. */
    private void reverseThemes() {
        // Rewrites every position and map value after the reversal; for a list of five, the old
        // last entry becomes 0 and the old first becomes 4, overwriting every map value set during
        // loading.
        Collections.reverse(themes);
        for (int i = 0; i < themes.size(); i++) {
            ThemeInfo theme = (ThemeInfo) themes.get(i);
            theme.position = i;
            themeIndexByPackage.put(theme.packageName, i);
        }
    }
    
    /**
     * Offers edit, share and delete in that order; OptionItem is the click listener and receives
     * this view, the grid index and the theme name.
     */
    public final void showThemeMenu(int index) {
        String title = ((ThemeInfo) themes.get(index)).name;
        ArrayList<String> titles = new ArrayList<>();
        titles.add(context.getString(R.string.theme_to_edit));
        titles.add(context.getString(R.string.share));
        titles.add(context.getString(R.string.delete));
        new MaterialAlertDialogBuilder(context,
                BitmapLoader.getDialogTheme(context)).setItems(titles.toArray(new String[0]),
                new OptionItem(this, index, title)).show();
    }
    
    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Positions at or past the end of themes are ignored.
        if (i < themes.size()) {
            ThemeInfo theme = (ThemeInfo) themes.get(i);
            // Zip themes, the androidL main entry on Lover builds and the ios main entry on OS14
            // builds go to e_2.d0 with the tapped ThemeInfo; every other entry opens the menu.
            if (theme.isZipTheme ||
                (Utilities.IS_LOVER_LAUNCHER && TextUtils.equals(theme.packageName, "com.welrovan.os14.launcher.androidL")) ||
                (Utilities.IS_OS14_LAUNCHER && TextUtils.equals(theme.packageName, "com.welrovan.os14.launcher.ios"))) {
                ArrayList arrayList = ThemePreviewActivity.previewCache;
                e_2.d0(context, theme);
            } else {
                showThemeMenu(i);
            }
        }
    }
}
