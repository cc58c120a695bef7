/*
 * Puts a 300x100 bitmap into the preview, clicks the set button and picks the first item of the
 * dialog that opens. It then polls the main looper until the progress view hides. The checks cover
 * the done toast, the width of the bitmap the shadow WallpaperManager holds for the system screen,
 * and that nothing was stored for the lock screen.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** "Set" then "Home" crops the preview to twice the screen width and sets it as the home wallpaper only (DialogClickListener 0, ImageLoadTask 0). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSetDialogTest {
    @Test
    public void homeSetsTheDoubleWidthCropOnTheHomeScreenOnly() throws Exception {
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class).setup().get();
        activity.previewImage.setImageDrawable(new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
        activity.findViewById(R.id.wallpaper_set_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 is the first destination listed in the dialog.
        shadowOf(dialog).clickOnItem(0);

        // The progress view is already showing straight after the click, before any looper idling.
        assertEquals(View.VISIBLE, activity.progressView.getVisibility());
        // Each round sleeps before it idles, up to 250 rounds of 20 ms.
        for (int i = 0; i < 250 && activity.progressView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.progressView.getVisibility());
        assertEquals(activity.getString(R.string.wallpaper_set_done), ShadowToast.getTextOfLatestToast());
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        Bitmap home = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(home);
        // A 2 px tolerance absorbs rounding from scaling; for example, a 320 px wide screen
        // expects a width of about 640.
        assertEquals(2 * activity.displayMetrics.widthPixels, home.getWidth(), 2);
        // A null lock-screen bitmap shows that choosing the home screen left the lock screen
        // untouched.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
    }
}
