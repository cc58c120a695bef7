package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/** The store's live-wallpaper list screen; the wallpaper loader hands it its lists (TopSitesTask). */
public class LiveWallpaperActivity extends Activity {
    public final ArrayList<LiveWallpaper> wallpapers = new ArrayList<>();
    public final ArrayList<LiveWallpaper> adItems = new ArrayList<>();
    public final LiveWallpaperAdapter adapter = new LiveWallpaperAdapter();
    public int listMode;
    public final Binding binding = new Binding();

    /** The screen's pager and the page indicator under it (ActionDispatcher 9 turns both to page 1). */
    public static final class Binding {
        public androidx.viewpager.widget.ViewPager viewPager;
        public com.android.wallpaper.widget.PageIndicator indicator;
    }

    /** The sort order the user chose for the list (0 unless chosen; LiveWallpaperSortListener stores it). */
    public static int getSortType(Context context) {
        return context.getSharedPreferences("store_pref_file", 0).getInt("live_wallpaper_sort", 0);
    }

    public static int getListMode(LiveWallpaperActivity activity) {
        return activity.listMode;
    }

    /** Shows list in the given mode. */
    public static void refreshList(LiveWallpaperActivity activity, ArrayList<LiveWallpaper> list, int mode) {
        activity.listMode = mode;
        activity.adapter.setData(list, activity.adItems);
    }
}
