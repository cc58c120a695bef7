package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * LC8: the overview's wallpaper button (LauncherClickListener 2, then Folder$8 10 after the press shows) opens the
 * launcher's wallpaper picker for a result (10) in style 0, and the system's chooser of wallpaper apps in style 1.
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
}
