package com.welrovan.theme.store;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import android.widget.RadioGroup;

import app.store2.MineFragment;
import app.store2.ThemeFragment;
import app.store2.WallpaperFragment;

import com.welrovan.theme.R;

/**
 * The simple store: its pages are fragments (BaseStoreFragment subclasses, which see
 * isSimpleStore) in one container. Picking an own image with the photo picker
 * (pickMediaLauncher) opens it in WallpaperSetActivity.
 */
public class SimpleStoreActivity extends AppCompatActivity {
    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_store_layout);
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), this::onImagePicked);
        RadioGroup tabs = findViewById(R.id.simple_store_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        if (savedInstanceState == null) {
            tabs.check(R.id.simple_store_tab_1);
        }
    }

    /** The tabs show the theme feed, the wallpaper feed and the mine page (tab 3, live wallpapers, has no page here). */
    public void showTab(int tabId) {
        Fragment page;
        if (tabId == R.id.simple_store_tab_1) {
            page = new ThemeFragment();
        } else if (tabId == R.id.simple_store_tab_2) {
            page = new WallpaperFragment();
        } else if (tabId == R.id.simple_store_tab_4) {
            page = new MineFragment();
        } else {
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.simple_store_container, page).commitNow();
    }

    /** A picked image opens in the set-wallpaper screen; a cancelled pick does nothing. */
    public void onImagePicked(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(this, WallpaperSetActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 1);
    }
}
