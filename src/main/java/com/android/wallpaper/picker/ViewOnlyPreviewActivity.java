package com.android.wallpaper.picker;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * The preview of one wallpaper that the picker's tiles open (WallpaperPreviewFragment), with the apply page
 * under it (SettingsFragment). Its intent carries the wallpaper
 * ("com.android.wallpaper.picker.wallpaper_info") and may say to show it as on the home screen
 * ("com.android.wallpaper.picker.view_as_home"); without a wallpaper it closes.
 */
public class ViewOnlyPreviewActivity extends FragmentActivity {
    public static final int REQUEST_CODE = 2;

    public WallpaperInfo wallpaper;
    public boolean viewAsHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaper = getIntent().getParcelableExtra("com.android.wallpaper.picker.wallpaper_info");
        viewAsHome = getIntent().getBooleanExtra("com.android.wallpaper.picker.view_as_home", false);
        if (wallpaper == null) {
            finish();
        } else if (savedInstanceState == null) {
            // The preview page: the wallpaper (WallpaperPreviewFragment), from the intent's extras.
            app.settings.ui.WallpaperPreviewFragment preview = new app.settings.ui.WallpaperPreviewFragment();
            preview.setArguments(getIntent().getExtras());
            // Under it the apply page (SettingsFragment), for the picker's result.
            app.settings.ui.SettingsFragment apply = new app.settings.ui.SettingsFragment();
            apply.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, preview)
                    .add(android.R.id.content, apply).commit();
        }
    }
}
