/*
 * Checks that the crop screen, given a file Uri as its Intent data, sets a cut bitmap as the
 * system wallpaper when its confirm button is clicked. The source is a 60 by 120 solid red PNG in
 * the cache folder, so whatever region is cut, its centre pixel must still be red. NATIVE graphics
 * mode gives real PNG encoding and real pixel values for that check.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The crop screen, opened on a picture by its Intent, sets the cut picture as the wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperCropperTest {
    @Test
    public void setButtonSetsTheCutPictureAsTheWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getCacheDir(), "pick.png");
        Bitmap red = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class,
                new Intent(app, WallpaperCropperActivity.class).setData(Uri.fromFile(picture))).setup().get();
        // The content view is measured and laid out at 1080 by 1920 by hand so the crop view has a
        // size before the click.
        View root = cropper.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        cropper.findViewById(R.id.crop_confirm).performClick();
        // Polls with real 20 ms sleeps, draining the main looper each time, until the shadow
        // wallpaper manager holds a system bitmap; 200 tries bound the wait to about 4 seconds.
        for (int i = 0; i < 200 && shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        assertEquals(Color.RED, set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
    }
}
