/*
 * Seeds the favorites table through the content resolver before `startLauncher`, then checks that
 * the on-screen view, the in-memory `LauncherModel.sBgDataModel.itemsIdMap` and the database agree
 * after a removal. The first test removes a photo-frame widget by long press and the Remove
 * target. It also checks that the widget's `widget_box_pref` keys and its photo file are deleted,
 * while the neighbouring item 41 and its key stay. The second test uses the `storeAppWidget`,
 * `provider` and `packageBroadcast` helpers. It binds app widgets to provider packages and drives
 * package added and removed broadcasts.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A widget picked up by a long press and dropped on "Remove" leaves its page, its row and its data. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRemoveTest {

    @Test
    public void removingAPhotoFrameWidgetDeletesItsRowItsSettingsAndItsPhotoOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StartLauncher.storeFirstScreen(context);
        ContentValues row = new ContentValues();
        // Id 40 is fixed because the model lookup, the photo file name `frame_40.jpg` and the
        // `frame_widget_40_...` preference keys all build on it.
        row.put(LauncherSettings.Favorites._ID, 40);
        row.put(LauncherSettings.Favorites.ITEM_TYPE, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        row.put(LauncherSettings.Favorites.APPWIDGET_ID, 8030);
        row.put(LauncherSettings.Favorites.CONTAINER, LauncherSettings.Favorites.CONTAINER_DESKTOP);
        row.put(LauncherSettings.Favorites.SCREEN, 0);
        row.put(LauncherSettings.Favorites.CELLX, 0);
        row.put(LauncherSettings.Favorites.CELLY, 1);
        // The widget spans 4 columns and 2 rows, starting at column 0, row 1.
        row.put(LauncherSettings.Favorites.SPANX, 4);
        row.put(LauncherSettings.Favorites.SPANY, 2);
        context.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, row);
        // Item 41 is the control: its row must survive, and its `frame_widget_41_frame_name` key
        // shows that removal touches only keys carrying id 40.
        StartLauncher.storeFavorite(context, 41, "Notes", "com.example.notes/.Notes",
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT);
        // Only whether this file exists is checked afterwards, so its three bytes carry no
        // meaning.
        File photo = new File(context.getFilesDir(), "frame_40.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        SharedPreferences frames = context.getSharedPreferences("widget_box_pref", Context.MODE_PRIVATE);
        frames.edit().putString("frame_widget_40_photo_path", photo.getPath())
                .putString("frame_widget_40_frame_name", "wood")
                .putString("frame_widget_41_frame_name", "kept").commit();

        // The launcher starts only after every row, file and preference is written, so its load
        // sees them all.
        Launcher launcher = startLauncher();
        View widget = launcher.getWorkspace().getViewForTag(LauncherModel.sBgDataModel.itemsIdMap.get(40));
        assertNotNull(widget);
        // The long press must be consumed (return true) for the drag to start and the drop targets
        // to appear in the drag layer.
        assertTrue(widget.performLongClick());
        DeleteDropTarget target = null;
        ViewGroup dragLayer = launcher.getDragLayer();
        // Only direct children of the drag layer are searched; if several are `DeleteDropTarget`,
        // the last one wins.
        for (int i = 0; i < dragLayer.getChildCount(); i++) {
            if (dragLayer.getChildAt(i) instanceof DeleteDropTarget) target = (DeleteDropTarget) dragLayer.getChildAt(i);
        }
        assertNotNull(target);
        assertEquals("Remove", target.getText().toString());
        // The click on the target does the removal here, in place of a drag onto it.
        target.performClick();

        // Removal must hold on all four sides: view detached, model entry gone, database row gone,
        // and the widget's preferences and photo gone.
        assertNull(widget.getParent());
        assertNull(LauncherModel.sBgDataModel.itemsIdMap.get(40));
        // All ids are queried with no filter, so a count of 1 holding 41 proves row 40 alone was
        // deleted.
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{LauncherSettings.Favorites._ID}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(41, c.getLong(0));
        }
        assertFalse(frames.contains("frame_widget_40_photo_path"));
        assertFalse(frames.contains("frame_widget_40_frame_name"));
        assertEquals("kept", frames.getString("frame_widget_41_frame_name", null));
        assertFalse(photo.exists());
    }

    /**
     * Writes an app-widget row on screen 0 with a 2x1 span at row `cellY`; CELLX is left unset.
     * The test puts 50 at row 0 and 51 at row 1 so they don't overlap.
     */
    private static void storeAppWidget(Context context, long id, int appWidgetId, int cellY) {
        ContentValues row = new ContentValues();
        row.put(LauncherSettings.Favorites._ID, id);
        row.put(LauncherSettings.Favorites.ITEM_TYPE, LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET);
        row.put(LauncherSettings.Favorites.APPWIDGET_ID, appWidgetId);
        row.put(LauncherSettings.Favorites.CONTAINER, LauncherSettings.Favorites.CONTAINER_DESKTOP);
        row.put(LauncherSettings.Favorites.SCREEN, 0);
        row.put(LauncherSettings.Favorites.CELLY, cellY);
        row.put(LauncherSettings.Favorites.SPANX, 2);
        row.put(LauncherSettings.Favorites.SPANY, 1);
        context.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, row);
    }

    /**
     * Only the `provider` component is filled, named `<pkg>/<pkg>.Widget`; that is all
     * `addBoundWidget` needs here to tie a widget id to a package.
     */
    private static android.appwidget.AppWidgetProviderInfo provider(String pkg) {
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = new android.content.ComponentName(pkg, pkg + ".Widget");
        return info;
    }

    private static void packageBroadcast(Context context, String action, String pkg) {
        // The data URI has the form `package:<pkg>`. `StartLauncher.settle()` then lets the
        // launcher finish its reaction before the caller asserts.
        context.sendBroadcast(new android.content.Intent(action, android.net.Uri.fromParts("package", pkg, null)));
        StartLauncher.settle();
    }

    /** The package broadcasts: an installed provider's waiting widget is bound (Launcher69 1); a removed one's widget leaves with its row (Launcher66 1). */
    @Test
    public void aWidgetComesWithItsAppAndGoesWithItsRowWhenTheAppIsRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        StartLauncher.storeFirstScreen(context);
        // Widget ids 5 and 6 belong to rows 50 and 51; only id 5 is bound before start, so row 51
        // loads without a view.
        storeAppWidget(context, 50, 5, 0);
        storeAppWidget(context, 51, 6, 1);
        org.robolectric.shadows.ShadowAppWidgetManager widgets =
                org.robolectric.Shadows.shadowOf(android.appwidget.AppWidgetManager.getInstance(context));
        widgets.addBoundWidget(5, provider("com.example.weather"));
        Launcher launcher = startLauncher();
        ItemInfo weather = LauncherModel.sBgDataModel.itemsIdMap.get(50);
        ItemInfo clock = LauncherModel.sBgDataModel.itemsIdMap.get(51);
        assertNotNull(launcher.getWorkspace().getViewForTag(weather));
        assertNull(launcher.getWorkspace().getViewForTag(clock));

        // The binding is made before the broadcast, so the launcher finds id 6 bound to
        // `com.example.clock` when it reacts to `ACTION_PACKAGE_ADDED`.
        widgets.addBoundWidget(6, provider("com.example.clock"));
        packageBroadcast(context, android.content.Intent.ACTION_PACKAGE_ADDED, "com.example.clock");
        assertNotNull(launcher.getWorkspace().getViewForTag(clock));

        // The view is held before removal because `getViewForTag` cannot find it afterwards; its
        // parent is checked instead.
        View shown = launcher.getWorkspace().getViewForTag(weather);
        packageBroadcast(context, android.content.Intent.ACTION_PACKAGE_REMOVED, "com.example.weather");
        assertNull(shown.getParent());
        assertNull(LauncherModel.sBgDataModel.itemsIdMap.get(50));
        assertNotNull(launcher.getWorkspace().getViewForTag(clock));
        // Only row 51 remains: the removed package took row 50, and the clock widget stays on
        // screen.
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[]{LauncherSettings.Favorites._ID}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(51, c.getLong(0));
        }
    }
}
