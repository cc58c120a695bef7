/*
 * Builds ThemeApplyActivity for a theme whose folder under e_2.f_2 holds a wallpaper.png, then
 * clicks its apply button. It waits until the shadow WallpaperManager holds a system wallpaper
 * bitmap. It then checks that SettingData stores the theme's package name and that two broadcasts
 * were sent: the download-and-apply action and an apply action built from the app's own package
 * name.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bumptech.glide.e_2;
import com.welrovan.os14.launcher.setting.data.SettingData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import model.ThemeInfo;

@RunWith(RobolectricTestRunner.class)
public class ThemeApplyActivityTest {
    @Test
    public void applyStoresThePackageForTheLauncherTellsItAndSetsTheThemesWallpaper() throws Exception {
        // The folder name matches the theme.name set below.
        File folder = new File(e_2.f_2, "Neon");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "wallpaper.png"))) {
            // A 40 by 80 PNG is enough for a wallpaper image to exist.
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ThemeInfo theme = new ThemeInfo();
        theme.name = "Neon";
        theme.packageName = "com.welrovan.theme.Neon";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeApplyActivity.class);
        intent.putExtra("theme_data", theme);
        ThemeApplyActivity activity = Robolectric.buildActivity(ThemeApplyActivity.class, intent).setup().get();

        activity.applyButton.performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        // The wallpaper is set after real time passes. The loop polls up to 100 rounds of 20 ms
        // with main-looper idles, about 2 seconds, until a system bitmap appears.
        for (int i = 0; i < 100 && Shadows.shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(Shadows.shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("com.welrovan.theme.Neon", SettingData.getThemePackageName(activity));
        List<String> sent = new ArrayList<>();
        // Only the actions of all recorded broadcasts are gathered, so the checks do not depend on
        // the order they were sent in.
        for (Intent broadcast : Shadows.shadowOf(activity.getApplication()).getBroadcastIntents()) {
            sent.add(broadcast.getAction());
        }
        assertTrue(sent.contains("action_download_and_apply_theme"));
        assertTrue(sent.contains(activity.getPackageName() + ".ACTION_APPLY_THEME"));
    }
}
