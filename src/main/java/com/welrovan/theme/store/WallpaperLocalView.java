package com.welrovan.theme.store;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;

import com.welrovan.theme.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.theme.LocalThemeInfo;
import java.util.Arrays;

import app.handlers.WallpaperDeleteListener;
import app.handlers.WallpaperLocalAdapter;
import app.handlers.WallpaperSection;

/**
 * The user's own wallpapers (the png files of WallpaperSetActivity.wallpaperDir(), newest
 * first) in a grid whose first cell opens the gallery. A tap opens a wallpaper (or a picked
 * image) in WallpaperSetActivity; a long press offers to delete it.
 */
public class WallpaperLocalView extends TabView {
    public static final int REQUEST_PICK_IMAGE = 1;

    public final Activity activity;
    public final ArrayList<String> wallpaperPaths = new ArrayList<>();
    /** The wallpapers as WallpaperClickListener opens them: the png of wallpaperPaths is the thumbnail. */
    public final ArrayList<WallpaperItem> items = new ArrayList<>();
    public Drawable placeholder;
    public GridView gridView;
    public WallpaperLocalAdapter adapter;
    public final Context context;
    /** Theme apps of other launchers (GO, ADW, ...) found on the device, whose wallpapers are copied here. */
    public ArrayList<LocalThemeInfo> themeInfos = new ArrayList<>();
    /** A one-shot receiver (MultiEventReceiver 2): its first broadcast reloads the grid, then it unregisters. */
    public BroadcastReceiver receiver;

    public WallpaperLocalView(Context context) {
        super(context);
        this.activity = (Activity) context;
        this.context = context;
    }

    /**
     * Adds the theme apps of resolved to themeInfos, once each; a theme's wallpaper goes to the
     * wallpaper folder as its package name + ".png".
     */
    public void addThemes(PackageManager packageManager, List<ResolveInfo> resolved) {
        if (resolved == null) {
            return;
        }
        for (ResolveInfo info : resolved) {
            String packageName = info.activityInfo.packageName;
            boolean known = false;
            for (LocalThemeInfo themeInfo : themeInfos) {
                known |= packageName.equals(themeInfo.packageName);
            }
            if (!known) {
                LocalThemeInfo themeInfo = new LocalThemeInfo();
                themeInfo.packageName = packageName;
                themeInfo.wallpaperPath = new File(WallpaperSetActivity.wallpaperDir(), packageName + ".png").getAbsolutePath();
                themeInfos.add(themeInfo);
            }
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        placeholder = new ColorDrawable(0xFFDDDDDD);
        gridView = new GridView(activity);
        gridView.setNumColumns(getResources().getInteger(R.integer.wallpaper_local_column_count));
        loadWallpapers();
        adapter = new WallpaperLocalAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new WallpaperSection(this));
        gridView.setOnItemLongClickListener(new WallpaperDeleteListener(this));
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onResume() {
        loadWallpapers();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Reads the png files of the wallpaper folder, newest first. */
    public void loadWallpapers() {
        wallpaperPaths.clear();
        items.clear();
        File[] files = WallpaperSetActivity.wallpaperDir().listFiles((dir, name) -> name.endsWith(".png"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            wallpaperPaths.add(file.getAbsolutePath());
            items.add(new WallpaperItem("normal", file.getAbsolutePath()));
        }
    }

    /** Deletes the wallpaper named name (its file name without ".png") and shows the rest. */
    public void deleteWallpaper(String name) {
        new File(WallpaperSetActivity.wallpaperDir(), name + ".png").delete();
        new File(WallpaperSetActivity.wallpaperDir(), name + ".jpg").delete();
        onResume();
    }

    public void openWallpaper(Uri uri) {
        Intent intent = new Intent(activity, WallpaperSetActivity.class);
        intent.setData(uri);
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            openWallpaper(data.getData());
        } else if (requestCode == REQUEST_PICK_IMAGE + 1) {
            onResume();
        }
    }
}
