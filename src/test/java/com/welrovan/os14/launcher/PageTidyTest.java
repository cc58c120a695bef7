/*
 * Tests the overview's tidy tip on page 0. The tests read each icon's cell back from the Favorites
 * provider rather than from views, so the saved state is what is checked. Each test stores a first
 * screen and desktop favorites with fixed ids and cells, starts the launcher, opens the overview
 * with a long press on the first page and clicks the tip. The first test taps twice to see the two
 * arrangements in turn. The second fills all 24 cells of the 4x6 grid and gets the no-space toast
 * instead.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The overview's tidy tip (LauncherClickListener 0) on the current page. */
@RunWith(RobolectricTestRunner.class)
public class PageTidyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The stored cell of an item: cellX, cellY. */
    private int[] cell(long id) {
        // Queries the row by _ID and asserts that it exists, then returns {cellX, cellY}.
        // try-with-resources closes the cursor even when the assertion fails.
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites._ID + "=?", new String[]{String.valueOf(id)}, null)) {
            assertTrue(c.moveToNext());
            return new int[]{c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLX)),
                    c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLY))};
        }
    }

    @Test
    public void theTipPushesTheIconsToTheLastFreeCellsThenShakesThemBackUp() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.notes", "com.example.notes.Notes", "Notes");
        StartLauncher.storeFirstScreen(context);
        // Mail (id 10) at (0,0) and Notes (id 11) at (1,0), so reading order is Mail and then
        // Notes.
        StartLauncher.storeFavorite(context, 10, "Mail", "com.example.mail/.Inbox", LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        StartLauncher.storeFavorite(context, 11, "Notes", "com.example.notes/.Notes", LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        android.view.View tip = launcher.findViewById(R.id.overview_drag_page_tip);

        // the last item in reading order takes the last free cell (bottom right of the 4x6 grid), the next the one before
        tip.performClick();
        // Notes, last in reading order, moves to (3,5), the grid's last cell, and Mail to the cell
        // before it, (2,5).
        assertEquals(3, cell(11)[0]);
        assertEquals(5, cell(11)[1]);
        assertEquals(2, cell(10)[0]);
        assertEquals(5, cell(10)[1]);

        // the next tap shakes them up to the top left, in the same order
        tip.performClick();
        // Shaken back up, Mail takes (0,0) and Notes (1,0), their starting order.
        assertEquals(0, cell(10)[0]);
        assertEquals(0, cell(10)[1]);
        assertEquals(1, cell(11)[0]);
        assertEquals(0, cell(11)[1]);
    }

    @Test
    public void aFullPageIsNotTidied() {
        StartLauncher.storeFirstScreen(context);
        // i % 4 and i / 4 place ids 10 to 33 row by row. For example, i = 23 gives (3,5), so every
        // cell is taken.
        for (int i = 0; i < 24; i++) {
            String pkg = "com.example.app" + i;
            registerApp(context, pkg, pkg + ".Main", "App " + i);
            StartLauncher.storeFavorite(context, 10 + i, "App " + i, pkg + "/.Main", LauncherSettings.Favorites.CONTAINER_DESKTOP,
                    i % 4, i / 4, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        }
        Launcher launcher = startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        launcher.findViewById(R.id.overview_drag_page_tip).performClick();
        assertEquals(context.getString(R.string.tidy_no_more_space), ShadowToast.getTextOfLatestToast());
        // Nothing moved after the refusal: id 10 is still in column 0 and id 33 is still at (3,5).
        assertEquals(0, cell(10)[0]);
        assertEquals(3, cell(33)[0]);
        assertEquals(5, cell(33)[1]);
    }
}
