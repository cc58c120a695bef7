package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import com.android.wallpaperpicker.WallpaperCropActivity;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The overview's wallpaper button (LauncherClickListener 2, then Folder$8 10 after the press shows) opens the
 * launcher's wallpaper picker for a result (10) in style 0, and the system's chooser of wallpaper apps in style 1.
 * The picker and its crop screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperButtonTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theWallpaperButtonOpensThePickerOrTheChooserByStyle() {
        Launcher launcher = startLauncher();
        launcher.showOverviewMode(true);

        launcher.findViewById(R.id.wallpaper_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.SCALE_ANIMATION_DELAYED + 50));
        ShadowActivity.IntentForResult picker = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(10, picker.requestCode);
        assertEquals(Intent.ACTION_SET_WALLPAPER, picker.intent.getAction());
        assertEquals(new ComponentName(launcher, WallpaperPickerActivity.class), picker.intent.getComponent());

        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_desktop_style_wallpaper", 1).commit();
        launcher.findViewById(R.id.wallpaper_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.SCALE_ANIMATION_DELAYED + 50));
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /**
     * The picker as Folder$8 10 opens it shows the wallpaper tile; a gallery pick (MultiCallback) goes to the crop
     * screen, which enables apply once the picture has loaded; applying it closes the crop and the picker with OK.
     */
    @Test
    public void aPickedImageGoesThroughTheCropAndClosesThePicker() throws Exception {
        Launcher launcher = startLauncher();
        launcher.showOverviewMode(true);
        launcher.findViewById(R.id.wallpaper_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.SCALE_ANIMATION_DELAYED + 50));
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class,
                shadowOf(launcher).getNextStartedActivityForResult().intent).setup().get();
        assertEquals(1, picker.E.getChildCount());
        // The edit toggle (ClickDispatcher 21) adds the empty tile and shows the edit panel; done (ActionClickListener 7) leaves it.
        picker.w.performClick();
        assertEquals(2, picker.E.getChildCount());
        assertEquals(View.VISIBLE, picker.l.getVisibility());
        picker.A.performClick();
        assertEquals(1, picker.E.getChildCount());
        assertEquals(View.GONE, picker.l.getVisibility());

        picker.v.performClick();
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        File photo = new File(context.getCacheDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(WallpaperCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), crop.intent.getData());
        // The picked picture's details (ClickDispatcher.kt 18).
        picker.x.performClick();
        android.app.Dialog details = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("beach.png", ((android.widget.TextView) details.findViewById(R.id.file_name)).getText().toString());

        WallpaperCropActivity cropper = Robolectric.buildActivity(WallpaperCropActivity.class, crop.intent).setup().get();
        for (int i = 0; i < 100 && !cropper.applyButton.isEnabled(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cropper.applyButton.isEnabled());
        cropper.applyButton.performClick();
        for (int i = 0; i < 100 && !cropper.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, cropper.b.getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    /** Apply sets the selected tile's wallpaper (the strip's current one) and closes the picker with OK. */
    @Test
    public void applySetsTheSelectedTilesWallpaper() {
        WallpaperPickerActivity picker = Robolectric.buildActivity(WallpaperPickerActivity.class,
                new Intent(Intent.ACTION_SET_WALLPAPER).setClass(context, WallpaperPickerActivity.class)).setup().get();
        Bitmap current = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        current.eraseColor(0xFF336699);
        // (Robolectric's wallpaper service has no picture: the tile shows the one a device would.)
        ((android.widget.ImageView) picker.E.getChildAt(0)).setImageBitmap(current);
        picker.y.performClick();
        assertEquals(0xFF336699, shadowOf(android.app.WallpaperManager.getInstance(context))
                .getBitmap(android.app.WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }

    /** A picture that can't be loaded (load state other than 2) closes the crop screen with a toast; apply stays off. */
    @Test
    public void aPictureThatDoesNotLoadClosesTheCrop() throws Exception {
        Intent intent = new Intent(context, WallpaperCropActivity.class).setData(Uri.fromFile(new File(context.getCacheDir(), "gone.png")));
        WallpaperCropActivity cropper = Robolectric.buildActivity(WallpaperCropActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && !cropper.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(cropper.isFinishing());
        assertFalse(cropper.applyButton.isEnabled());
        assertEquals(context.getString(2131953887), ShadowToast.getTextOfLatestToast());
    }
}
