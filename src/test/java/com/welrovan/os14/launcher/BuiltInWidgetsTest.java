package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.preference.PreferenceManager;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import android.content.Intent;
import android.graphics.drawable.ClipDrawable;
import android.media.MediaMetadata;
import android.media.session.PlaybackState;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.FrameLayout;
import com.welrovan.os14.launcher.widget.ComposeMediaCallback;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Built-in widgets (OSBasicWidget): their label follows the home-screen label settings, their colours the icon theme. */
@RunWith(RobolectricTestRunner.class)
public class BuiltInWidgetsTest {

    /** LX6: a built-in widget stored on the home screen (row 8032) shows its label in the label colour. */
    @Test
    public void theWidgetLabelTakesTheLabelColourAndIsHiddenForLargeIcons() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        startLauncher();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_desktop_icon_label_color", Color.YELLOW).commit();
        LauncherAppWidgetInfo row = new LauncherAppWidgetInfo(8032, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        row.spanX = 4;
        row.spanY = 2;
        LauncherModel.addItemToDatabase(context, row, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = startLauncher();
        ComposeWidgetView widget = null;
        for (int p = 0; p < launcher.getWorkspace().getChildCount(); p++) {
            android.view.ViewGroup page = (android.view.ViewGroup) launcher.getWorkspace().getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                if (page.getChildAt(i) instanceof ComposeWidgetView) widget = (ComposeWidgetView) page.getChildAt(i);
            }
        }
        BubbleTextView label = (BubbleTextView) widget.getChildAt(0);
        assertEquals(Color.YELLOW, label.getCurrentTextColor());
        assertEquals("Basic Widget", ((ShortcutInfo) label.getTag()).title);
        assertEquals(LauncherSetting.class.getName(),
                ((ShortcutInfo) label.getTag()).intent.getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putFloat("pref_desktop_icon_scale", 1.3f).commit();
        widget.updateLableColor(launcher);
        assertEquals(Color.TRANSPARENT, label.getCurrentTextColor());
    }

    @Test
    public void aWidgetColourComesFromTheIconThemeForItsRoleElseTheDefault() {
        Launcher launcher = startLauncher();
        IconCache iconCache = LauncherAppState.getInstance(launcher).getIconCache();
        iconCache.widgetAdapterColors = new kotlin.Pair<>(Arrays.asList(Color.RED, Color.BLUE),
                Arrays.asList("background", "text"));
        ComposeWidgetView widget = new ComposeWidgetView(launcher, null);
        assertEquals(Color.BLUE, widget.getColorByRole(Color.BLACK, "text"));
        assertEquals(Color.BLACK, widget.getColorByRole(Color.BLACK, "accent"));
    }

    @Test
    public void theComposeWidgetShowsTheBatteryLevelWhileOnScreen() {
        Launcher launcher = startLauncher();
        ComposeWidgetView widget = new ComposeWidgetView(launcher, null);
        launcher.getDragLayer().addView(widget, new FrameLayout.LayoutParams(400, 400));
        launcher.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("45%", widget.batteryTextView.getText().toString());
        assertEquals(4500, ((ClipDrawable) widget.batteryClipView.getDrawable()).getLevel());
    }

    @Test
    public void theComposeWidgetShowsThePlayingSong() {
        Launcher launcher = startLauncher();
        ComposeWidgetView widget = new ComposeWidgetView(launcher, null);
        ComposeMediaCallback callback = new ComposeMediaCallback(widget);
        callback.onMetadataChanged(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer").build());
        callback.onPlaybackStateChanged(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        assertEquals("Song", widget.songTv.getText().toString());
        assertEquals("Singer", widget.singerTv.getText().toString());
        assertTrue(widget.musicButton.isSelected());
    }

    /** AB9: a tap on the new compose widget's image slot picks a picture from the gallery; the slot shows it, at the next start too. */
    @Test
    public void theNewComposeWidgetsImageSlotPicksAndKeepsAPicture() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        startLauncher();
        LauncherAppWidgetInfo row = new LauncherAppWidgetInfo(8033, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        row.spanX = 4;
        row.spanY = 2;
        LauncherModel.addItemToDatabase(context, row, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = startLauncher();
        File file = new File(launcher.getCacheDir(), "slot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.welrovan.os14.launcher.widget.NewComposeWidgetView widget = newComposeWidget(launcher);
        widget.imageView.performClick();
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(launcher).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        for (int i = 0; i < 100 && !(widget.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(widget.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        widget = newComposeWidget(startLauncher());
        for (int i = 0; i < 100 && !(widget.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(widget.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    private static com.welrovan.os14.launcher.widget.NewComposeWidgetView newComposeWidget(Launcher launcher) {
        for (int p = 0; p < launcher.getWorkspace().getChildCount(); p++) {
            android.view.ViewGroup page = (android.view.ViewGroup) launcher.getWorkspace().getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                if (page.getChildAt(i) instanceof com.welrovan.os14.launcher.widget.NewComposeWidgetView) {
                    return (com.welrovan.os14.launcher.widget.NewComposeWidgetView) page.getChildAt(i);
                }
            }
        }
        return null;
    }

    @Test
    public void aPickedImageIsShownInTheComposeWidgetAndKeptForIt() throws Exception {
        Launcher launcher = startLauncher();
        ComposeWidgetView widget = new ComposeWidgetView(launcher, null);
        widget.setAppWidget(7);
        File file = new File(launcher.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView iv = new ImageView(launcher);
        new WidgetImageRunnable(widget, Uri.fromFile(file), null, "photo", iv, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(iv.getDrawable() != null);
        assertEquals(Uri.fromFile(file).toString(), launcher.getSharedPreferences("widget_cfg_pref_name", 0)
                .getString("photo7", null));
    }
}
