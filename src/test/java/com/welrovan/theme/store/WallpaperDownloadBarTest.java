/*
 * Writes a real 40x80 PNG into the app's cache directory, passes its path to WallpaperSetActivity
 * as the wallpaper's url, and checks the progress bar twice. The first check is right after
 * create; the second is once the activity has resumed and the main looper has been polled until
 * the bar changes. Sleeping between idles lets work that is not on the paused main looper move on,
 * and each idle runs what it posted.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import themeinfo.ThemeWallpaperInfo;

/** A store wallpaper's download bar shows until Glide has the image, then goes (app.handlers.ImageLoadCallback). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDownloadBarTest {
    @Test
    public void downloadBarGoesWhenTheWallpaperIsLoaded() throws Exception {
        // A readable image file is needed because the url is a local path, not a network address.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "store_wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ThemeWallpaperInfo info = new ThemeWallpaperInfo();
        info.name = "store_wallpaper";
        info.url = image.getAbsolutePath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperSetActivity.class)
                .putExtra(WallpaperSetActivity.EXTRA_WALLPAPER, info);
        ActivityController<WallpaperSetActivity> controller = Robolectric.buildActivity(WallpaperSetActivity.class, intent).create();
        WallpaperSetActivity activity = controller.get();

        // This check comes before start and resume, so the bar is visible from create onward.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        controller.start().resume().visible();
        // The loop runs at most 250 rounds of 20 ms, about 5 seconds, and stops as soon as the bar
        // is no longer VISIBLE.
        for (int i = 0; i < 250 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }
}
