package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.midelor.ToolbarActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.theme.R;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.config.ThemeConfigService;

import java.util.ArrayList;

/**
 * The store: radio tabs THEME, WALLPAPER, LIVE_WALLPAPER and MINE over a pager of the four pages
 * (pages 0..3). The tab shown last is kept under store_pref_file/pref_last_display_tab and is
 * shown again when the store is opened without a tab. The theme page shows the online theme store
 * (app.store2.ThemeStoreParentFragment: ThemeFragment's Latest grid and categories), the wallpaper page the store's wallpaper feed (app.store2.AppListAdapter, added
 * once its page is first laid out) and the mine page app.store2.MineFragment (its tabs: themes, own wallpapers,
 * live cards, icon packs; EXTRA_CURRENT_THEME 3 opens the icon packs); the live wallpaper page
 * app.store2.OptionDialogFragment (its list and sort button).
 */
public class KKStoreTabHostActivity extends ToolbarActivity {
    public static final String EXTRA_TAB = "EXTRA_TAB";
    public static final String EXTRA_CURRENT_THEME = "EXTRA_CURRENT_THEME";
    public static final String[] TABS = {"THEME", "WALLPAPER", "LIVE_WALLPAPER", "MINE"};
    private static final String PREF_PRIME = "store_prime_unlocked";

    /** Keywords of the themes the user likes; the latest page puts matching themes first. */
    public static ArrayList<String> tagKeywords = new ArrayList<>();

    public Toolbar toolbar;
    public ViewPager viewPager;
    public RadioGroup tabGroup;
    public final ArrayList<View> pages = new ArrayList<>();
    public final app.store2.AppListAdapter wallpaperFeed = new app.store2.AppListAdapter();
    public final app.store2.MineFragment mineFragment = new app.store2.MineFragment();
    public final app.store2.OptionDialogFragment liveWallpapers = new app.store2.OptionDialogFragment();
    public final app.store2.ThemeStoreParentFragment themeStore = new app.store2.ThemeStoreParentFragment();

    /** Opens the store at tab (null: the tab shown last); subTab goes to the page as EXTRA_CURRENT_THEME. */
    public static void start(Context context, String tab, int subTab, boolean newTask) {
        Intent intent = new Intent(context, KKStoreTabHostActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        intent.putExtra(EXTRA_CURRENT_THEME, subTab);
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void open(Context context, String tab, int subTab, boolean newTask) {
        start(context, tab, subTab, newTask);
    }

    public static void startStore(Context context, String tab, int subTab, boolean newTask) {
        start(context, tab, subTab, newTask);
    }

    public static void launch(Context context, String tab, int subTab, boolean newTask) {
        start(context, tab, subTab, newTask);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(ThemeUtils.PREF_FILE, Context.MODE_PRIVATE);
    }

    /** Whether the prime themes are unlocked (only the prime unlock broadcast unlocks them). */
    public static boolean isPrimeUser(Context context) {
        return prefs(context).getBoolean(PREF_PRIME, false);
    }

    public static boolean isPrime(Context context) {
        return isPrimeUser(context);
    }

    /** The prime unlock arrived (<package>.PRIME_THEME_UNLOCK_ACTION). */
    public static void onPrimeUnlocked(Context context) {
        prefs(context).edit().putBoolean(PREF_PRIME, true).apply();
    }

    /** The tags (tag_category) of the liked themes ("liked_themes") in the loaded theme config become tagKeywords. */
    public static void loadTagKeywords(Context context) {
        tagKeywords.clear();
        java.util.Set<String> liked = prefs(context).getStringSet("liked_themes", java.util.Collections.emptySet());
        try {
            org.json.JSONArray themes = new org.json.JSONObject(ThemeConfigService.getThemeConfig()).getJSONArray("themes");
            for (int i = 0; i < themes.length(); i++) {
                org.json.JSONObject theme = themes.getJSONObject(i);
                org.json.JSONArray tags = theme.optJSONArray("tag_category");
                for (int j = 0; tags != null && liked.contains(theme.optString("theme_name")) && j < tags.length(); j++) {
                    if (!tagKeywords.contains(tags.getString(j))) {
                        tagKeywords.add(tags.getString(j));
                    }
                }
            }
        } catch (Exception e) {
            // no config loaded: no keywords
        }
    }

    /** The pager page of a tab name, or -1 for an unknown name. */
    public static int pageOf(String tab) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i].equals(tab)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.kk_store_tab_host_activity);
        toolbar = findViewById(R.id.store_toolbar);
        viewPager = findViewById(R.id.store_view_pager);
        tabGroup = findViewById(R.id.store_tabs);

        ThemeConfigService.loadConfig(this);
        loadTagKeywords(this);
        FrameLayout themePage = new FrameLayout(this);
        themePage.setId(View.generateViewId());
        pages.add(themePage);
        FrameLayout feedPage = new FrameLayout(this);
        feedPage.setId(View.generateViewId());
        pages.add(feedPage);
        FrameLayout livePage = new FrameLayout(this);
        livePage.setId(View.generateViewId());
        pages.add(livePage);
        FrameLayout minePage = new FrameLayout(this);
        minePage.setId(View.generateViewId());
        pages.add(minePage);
        Bundle mineArgs = new Bundle();
        mineArgs.putInt(EXTRA_CURRENT_THEME, getIntent().getIntExtra(EXTRA_CURRENT_THEME, 0));
        mineFragment.setArguments(mineArgs);
        viewPager.setAdapter(new PagerAdapter() {
            boolean feedAdded;
            boolean mineAdded;
            boolean liveAdded;
            boolean themeAdded;

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                if (position == 1 && !feedAdded) {
                    feedAdded = true;
                    getSupportFragmentManager().beginTransaction().add(feedPage.getId(), wallpaperFeed).commit();
                }
                if (position == 0 && !themeAdded) {
                    themeAdded = true;
                    getSupportFragmentManager().beginTransaction().add(themePage.getId(), themeStore).commit();
                }
                if (position == 2 && !liveAdded) {
                    liveAdded = true;
                    getSupportFragmentManager().beginTransaction().add(livePage.getId(), liveWallpapers).commit();
                }
                if (position == 3 && !mineAdded) {
                    mineAdded = true;
                    getSupportFragmentManager().beginTransaction().add(minePage.getId(), mineFragment).commit();
                }
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        tabGroup.setOnCheckedChangeListener((group, checkedId) -> selectTab(checkedId));
        String tab = getIntent().getStringExtra(EXTRA_TAB);
        if (pageOf(tab) < 0) {
            tab = prefs(this).getString("pref_last_display_tab", "THEME");
        }
        int page = Math.max(0, pageOf(tab));
        tabGroup.check(new int[]{R.id.theme_tab, R.id.wallpaper_tab, R.id.live_wallpaper_tab, R.id.mine_tab}[page]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (View page : pages) {
            if (page instanceof TabView) {
                ((TabView) page).onResume();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mineFragment.isAdded()) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
        for (View page : pages) {
            if (page instanceof TabView) {
                ((TabView) page).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /** Shows the page of the checked tab and remembers the tab. */
    public void selectTab(int checkedId) {
        int page;
        if (checkedId == R.id.theme_tab) {
            toolbar.setTitle(R.string.store_tab_themes);
            page = 0;
        } else if (checkedId == R.id.wallpaper_tab) {
            toolbar.setTitle(R.string.store_tab_wallpapers);
            page = 1;
        } else if (checkedId == R.id.live_wallpaper_tab) {
            page = 2;
        } else if (checkedId == R.id.mine_tab) {
            page = 3;
        } else {
            return;
        }
        viewPager.setCurrentItem(page, false);
        prefs(this).edit().putString("pref_last_display_tab", TABS[page]).apply();
    }
}
