/*
 * Exercises the launcher's built-in widgets under Robolectric. It covers label colour and hiding
 * at a large icon scale, role colours from the icon cache, and the compose widget's battery, music
 * and picture slots. It also covers adding photo and app widgets from the overview's widget list.
 * Some tests write a favorites row after a first startLauncher and then start a second launcher,
 * which binds that row into the workspace; others build a ComposeWidgetView directly. Delayed
 * results are awaited by idling the main looper, by StartLauncher.settle, or by short
 * sleep-and-idle polling loops.
 */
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

    /** A built-in widget stored on the home screen (row 8032) shows its label in the label colour. */
    @Test
    public void theWidgetLabelTakesTheLabelColourAndIsHiddenForLargeIcons() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // The first start prepares the launcher's storage; the stored widget only appears after
        // the second start below.
        startLauncher();
        // The label colour is written before the second start, so the new launcher reads it when
        // it binds the widget.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_desktop_icon_label_color", Color.YELLOW).commit();
        // The built-in kind 8032 is passed as the widget id together with the built-in item type;
        // the row takes a 4 by 2 span at page 0, cell (0, 0).
        LauncherAppWidgetInfo row = new LauncherAppWidgetInfo(8032, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        row.spanX = 4;
        row.spanY = 2;
        LauncherModel.addItemToDatabase(context, row, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = startLauncher();
        ComposeWidgetView widget = null;
        // Scans the direct children of every page; the last ComposeWidgetView found wins, and if
        // none is found the cast below fails with a NullPointerException.
        for (int p = 0; p < launcher.getWorkspace().getChildCount(); p++) {
            android.view.ViewGroup page = (android.view.ViewGroup) launcher.getWorkspace().getChildAt(p);
            for (int i = 0; i < page.getChildCount(); i++) {
                if (page.getChildAt(i) instanceof ComposeWidgetView) widget = (ComposeWidgetView) page.getChildAt(i);
            }
        }
        // The widget's first child is its label, tagged with a ShortcutInfo whose intent targets
        // the launcher's settings screen.
        BubbleTextView label = (BubbleTextView) widget.getChildAt(0);
        assertEquals(Color.YELLOW, label.getCurrentTextColor());
        assertEquals("Basic Widget", ((ShortcutInfo) label.getTag()).title);
        assertEquals(LauncherSetting.class.getName(),
                ((ShortcutInfo) label.getTag()).intent.getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putFloat("pref_desktop_icon_scale", 1.3f).commit();
        // At icon scale 1.3 the re-read settings turn the label's text transparent; the label view
        // itself stays in place.
        widget.updateLableColor(launcher);
        assertEquals(Color.TRANSPARENT, label.getCurrentTextColor());
    }

    @Test
    public void aWidgetColourComesFromTheIconThemeForItsRoleElseTheDefault() {
        Launcher launcher = startLauncher();
        IconCache iconCache = LauncherAppState.getInstance(launcher).getIconCache();
        // Colours and roles pair up by index: red with background, blue with text.
        iconCache.widgetAdapterColors = new kotlin.Pair<>(Arrays.asList(Color.RED, Color.BLUE),
                Arrays.asList("background", "text"));
        ComposeWidgetView widget = new ComposeWidgetView(launcher, null);
        assertEquals(Color.BLUE, widget.getColorByRole(Color.BLACK, "text"));
        // No colour is given for the accent role, so the first argument, black, comes back as the
        // fallback.
        assertEquals(Color.BLACK, widget.getColorByRole(Color.BLACK, "accent"));
    }

    @Test
    public void theComposeWidgetShowsTheBatteryLevelWhileOnScreen() {
        Launcher launcher = startLauncher();
        ComposeWidgetView widget = new ComposeWidgetView(launcher, null);
        // Attached to the drag layer so that the widget is on screen before the broadcast is sent.
        launcher.getDragLayer().addView(widget, new FrameLayout.LayoutParams(400, 400));
        // Level 45 gives the text 45% and a clip level of 4500, that is the level times 100 on
        // ClipDrawable's 0 to 10000 scale.
        launcher.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 45));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("45%", widget.batteryTextView.getText().toString());
        assertEquals(4500, ((ClipDrawable) widget.batteryClipView.getDrawable()).getLevel());
    }

    @Test
    public void theComposeWidgetShowsThePlayingSong() {
        Launcher launcher = startLauncher();
        ComposeWidgetView widget = new ComposeWidgetView(launcher, null);
        // The callback is fed directly, with no media session: first metadata, then a playing
        // state, which must mark the music button as selected.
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

    /** A tap on the new compose widget's image slot picks a picture from the gallery; the slot shows it, at the next start too. */
    @Test
    public void theNewComposeWidgetsImageSlotPicksAndKeepsAPicture() throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        startLauncher();
        LauncherAppWidgetInfo row = new LauncherAppWidgetInfo(8033, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        row.spanX = 4;
        row.spanY = 2;
        LauncherModel.addItemToDatabase(context, row, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
        Launcher launcher = startLauncher();
        // An 8 by 8 PNG in the cache directory gives a real file URI that can be decoded.
        File file = new File(launcher.getCacheDir(), "slot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        com.welrovan.os14.launcher.widget.NewComposeWidgetView widget = newComposeWidget(launcher);
        widget.imageView.performClick();
        // The tap must start a for-result activity with ACTION_GET_CONTENT; receiveResult then
        // hands the file URI back to the launcher as the picker's reply.
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(launcher).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picture arrives later than the result, so this polls up to 100 times with 20 ms
        // sleeps (about two seconds), idling the main looper until a BitmapDrawable is set.
        for (int i = 0; i < 100 && !(widget.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(widget.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // A third launcher start rebuilds the widget from storage, and its slot must load the kept
        // picture without a new pick.
        widget = newComposeWidget(startLauncher());
        for (int i = 0; i < 100 && !(widget.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(widget.imageView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /**
     * Returns the first NewComposeWidgetView among the direct children of the workspace pages, or
     * null if there is none.
     */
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
        // The widget id 7 becomes the key's suffix: the prefix photo plus the id gives photo7.
        widget.setAppWidget(7);
        File file = new File(launcher.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView iv = new ImageView(launcher);
        // run() is called on the test thread; the idle that follows runs whatever it posted to the
        // main looper.
        new WidgetImageRunnable(widget, Uri.fromFile(file), null, "photo", iv, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(iv.getDrawable() != null);
        // The picked URI's string must be kept in widget_cfg_pref_name under photo7.
        assertEquals(Uri.fromFile(file).toString(), launcher.getSharedPreferences("widget_cfg_pref_name", 0)
                .getString("photo7", null));
    }

    /**
     * The overview's Widgets button opens the widget list (PagedViewWidget cells); a tapped photo widget is stored
     * as a row of item type 5 with its spans, shows on the page and asks for photos; the picked one shows in it.
     */
    @Test
    public void aPhotoWidgetPickedInTheWidgetListIsStoredShownAndGetsThePickedPhoto() throws Exception {
        // Stored before the launcher starts, so the loader has a first screen to bind.
        StartLauncher.storeFirstScreen(org.robolectric.RuntimeEnvironment.getApplication());
        Launcher launcher = startLauncher();
        // A long press on the first page opens the overview, whose Widgets button is clicked next.
        launcher.getWorkspace().getChildAt(0).performLongClick();
        assertTrue(launcher.findViewById(R.id.widgets_button).performClick());
        android.widget.GridView list = launcher.mWidgetsView.findViewById(R.id.widgets_list);
        // No app widget provider is installed in this test, so the list holds only the built-in
        // widget infos.
        assertEquals(LauncherKKWidgetHost.getKKWidgetInfo().size(), list.getAdapter().getCount());
        int photo = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Finds the entry with built-in id 8023; if there is none, photo stays -1 and getView
            // fails.
            if (((LauncherAppWidgetInfo) list.getAdapter().getItem(i)).appWidgetId == 8023) photo = i;
        }
        android.view.View cell = list.getAdapter().getView(photo, null, list);
        assertTrue(cell instanceof PagedViewWidget);
        assertEquals("2 × 2", ((android.widget.TextView) cell.findViewById(R.id.widget_dims)).getText().toString());
        assertTrue(cell.performClick());
        StartLauncher.settle();

        // After the pick, the widget list is hidden and a row of item type 5 with spans 2 by 2
        // must exist.
        assertEquals(android.view.View.GONE, launcher.mWidgetsView.getVisibility());
        try (android.database.Cursor row = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "itemType = 5 AND appWidgetId = 8023", null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(2, row.getInt(row.getColumnIndexOrThrow("spanX")));
            assertEquals(2, row.getInt(row.getColumnIndexOrThrow("spanY")));
        }
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(launcher.getWorkspace().getCurrentPage());
        app.calendar.GalleryWidgetCallback widget = null;
        for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
            if (page.getShortcutsAndWidgets().getChildAt(i) instanceof app.calendar.GalleryWidgetCallback) {
                widget = (app.calendar.GalleryWidgetCallback) page.getShortcutsAndWidgets().getChildAt(i);
            }
        }
        assertTrue(widget != null);
        // Adding the photo widget starts a for-result pick at once, with multiple selection
        // allowed.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        File file = new File(launcher.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only one URI comes back through setData, although multiple selection was allowed, and
        // the widget must still show it.
        shadowOf(launcher).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(widget.getImageView().getDrawable() != null);
    }

    /** An app widget picked in the widget list goes through the bind permission screen, then is stored and shown. */
    @Test
    public void anAppWidgetPickedInTheWidgetListIsBoundThenStored() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        StartLauncher.storeFirstScreen(context);
        // Registered through the AppWidgetManager shadow so it appears in the widget list;
        // nonLocalizedLabel gives it the name Clock.
        android.appwidget.AppWidgetProviderInfo clock = new android.appwidget.AppWidgetProviderInfo();
        clock.provider = new android.content.ComponentName("com.example.clock", "com.example.clock.Widget");
        clock.providerInfo = new android.content.pm.ActivityInfo();
        clock.providerInfo.packageName = "com.example.clock";
        clock.providerInfo.name = "com.example.clock.Widget";
        clock.providerInfo.nonLocalizedLabel = "Clock";
        clock.providerInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        clock.providerInfo.applicationInfo.packageName = "com.example.clock";
        shadowOf(android.appwidget.AppWidgetManager.getInstance(context)).addInstalledProvider(clock);
        Launcher launcher = startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        launcher.findViewById(R.id.widgets_button).performClick();
        android.widget.GridView list = launcher.mWidgetsView.findViewById(R.id.widgets_list);
        // The installed provider is expected as the list's last entry, after the built-in ones.
        int last = list.getAdapter().getCount() - 1;
        android.view.View cell = list.getAdapter().getView(last, null, list);
        assertEquals("Clock", ((android.widget.TextView) cell.findViewById(R.id.widget_name)).getText().toString());
        cell.performClick();

        // Picking the app widget starts ACTION_APPWIDGET_BIND for result; the reply repeats the
        // requested id so that adding can finish.
        org.robolectric.shadows.ShadowActivity.IntentForResult bind = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_BIND, bind.intent.getAction());
        shadowOf(launcher).receiveResult(bind.intent, android.app.Activity.RESULT_OK, new Intent().putExtra(
                android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, bind.intent.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, -1)));
        StartLauncher.settle();
        // Item type 4 marks the app-widget row, and its appWidgetId must equal the id carried by
        // the bind request.
        try (android.database.Cursor row = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                "itemType = 4", null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(bind.intent.getIntExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, -1),
                    row.getInt(row.getColumnIndexOrThrow("appWidgetId")));
        }
    }
}
