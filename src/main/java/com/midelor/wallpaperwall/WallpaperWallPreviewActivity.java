/*
 * Builds the wallpaper-wall preview screen around its data binding. It wires the back and apply
 * buttons, fills a horizontal image list from e_2.B, shows the item count, restores the saved
 * interval choice from "wallpaper_wall_prefs", and registers a multi-image picker. The binding has
 * to be created first because each later step reads views from it. Interval changes go to
 * TabCheckListener and picker results to b_2, both built with this activity.
 */
package com.midelor.wallpaperwall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import handler.BackClickListener;

import com.bumptech.glide.e_2;
import com.midelor.ToolbarActivity;

import app.prefs.SharedPrefsManager;

import wallpaper.SpacingDecoration;
import wallpaper.WallpaperWallPreviewAdapter;
import wallpaper.WindowInsetsListener;

import databinding.WallpaperWallPreviewBinding;

import app.handlers.TabCheckListener;

import java.util.ArrayList;
import java.util.HashMap;

public class WallpaperWallPreviewActivity extends ToolbarActivity {
    public ActivityResultLauncher mediaPicker;
    public final ArrayList items = new ArrayList<>();
    public final WallpaperWallPreviewAdapter adapter = new WallpaperWallPreviewAdapter(this);

    public static final int defaultFlag = 0;
    public WallpaperWallPreviewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.wallpaper_wall_preview_layout);
        getTopMarginViews().add(binding.backButton);
        getTopMarginViews().add(binding.applyButton);

        View viewById = findViewById(R.id.rootView);
        if (viewById != null) {
            ViewCompat.setOnApplyWindowInsetsListener(viewById, new WindowInsetsListener());
        }

        binding.backButton.setOnClickListener(new com.welrovan.os14.draggablegridviewpager.ActionClickListener(this, 1));
        binding.applyButton.setOnClickListener(new BackClickListener(this, 7));

        // Clearing first keeps items equal to exactly what e_2.B returns, and the count text below
        // is taken from that size.
        items.clear();
        items.addAll(e_2.B(this));

        binding.countText.setText(getResources().getString(R.string.wallpaper_wall_image_count, items.size()));
        binding.imageList.setAdapter(adapter);
        binding.imageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.imageList.addItemDecoration(new SpacingDecoration(this));

        // Reuse the cached preferences instance, creating and caching it on first access
        SharedPrefsManager prefsManager = SharedPrefsManager.getInstance(this);
        HashMap prefsCache = (HashMap) prefsManager.store;
        SharedPreferences preferences = (SharedPreferences) prefsCache.get("wallpaper_wall_prefs");
        if (preferences == null) {
            // Mode 0 is Context.MODE_PRIVATE, and the instance is cached so later lookups through
            // SharedPrefsManager reuse it.
            preferences = ((Context) prefsManager.context).getSharedPreferences("wallpaper_wall_prefs", 0);
            prefsCache.put("wallpaper_wall_prefs", preferences);
        }
        // Intervals are stored in milliseconds, with 10 minutes (600,000) as the default. The
        // largest preset, 12 * 60 * 60 * 1000 = 43,200,000, still fits in int before widening to
        // long.
        long times = preferences.getLong("interval_times", 10 * 60 * 1000);
        CompoundButton checkedView;
        if (times == 10 * 60 * 1000) {
            checkedView = binding.interval10Min;
        } else if (times == 30 * 60 * 1000) {
            checkedView = binding.interval30Min;
        } else if (times == 60 * 60 * 1000) {
            checkedView = binding.interval1Hour;
        } else if (times == 12 * 60 * 60 * 1000) {
            checkedView = binding.interval12Hour;
        } else {
            // Any stored value other than the four presets, such as 2 hours (7,200,000), falls
            // back to checking the 10-minute button.
            checkedView = binding.interval10Min;
        }
        // The saved choice is checked before the listener is attached below, so restoring it does
        // not go through TabCheckListener.
        checkedView.setChecked(true);
        binding.intervalGroup.setOnCheckedChangeListener(new TabCheckListener(this, 2));
        try {
            // Registration happens in onCreate, as the activity result API requires.
            // PickMultipleVisualMedia(50) caps a selection at 50 items, and if registration
            // throws, mediaPicker stays null.
            mediaPicker = registerForActivityResult(
                    new ActivityResultContracts.PickMultipleVisualMedia(50),
                    new androidx.activity.result.b_2(this, 7));
        } catch (Exception e) {
        }
    }

    @Override
    public void setupWindowInsets(View view, boolean fitsSystemWindows) {
        // Ignores the caller's fitsSystemWindows value and always passes false to the base
        // implementation.
        super.setupWindowInsets(view, false);
    }
}
