package com.welrovan.theme.store;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ClickDispatcher;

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

    public Button sortButton;

    /** The sort button (app.handler.ClickDispatcher 3) over the list; the list starts in the saved sort. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        sortButton = new Button(this);
        sortButton.setText(R.string.sort);
        sortButton.setOnClickListener(new ClickDispatcher(this, 3));
        root.addView(sortButton);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        refreshList(this, wallpapers, getSortType(this));
    }
}
