/*
 * Robolectric tests of the launcher's overview controls, first-run tips, tidy-all, drawer dialogs
 * and hidden-apps notice. Each test first seeds the content provider with WorkspaceScreens and
 * Favorites rows and the default prefs, then calls startLauncher, so the launcher's load finds
 * that state. It then drives the UI by long-pressing page 0 to open the overview, clicking
 * controls, or dispatching touches through the window's decor view. Finally it checks stored rows
 * through row, prefs, view parents and layout params. The helpers button and findCheckBox search a
 * dialog's or notice's view tree for the controls to press.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.settle;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

/** The overview's buttons and tips and the tips and notices of the page bind and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTipsTest {
    /**
     * The Robolectric application, whose content resolver and default shared preferences all the
     * helpers and assertions read and write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Inserts one WorkspaceScreens row; the id and rank are set separately, so a test can give a
     * screen an id unlike its rank, as screen 5 with rank 2 does below.
     */
    private void storeScreen(long id, int rank) {
        ContentValues screen = new ContentValues();
        screen.put(LauncherSettings.WorkspaceScreens._ID, id);
        screen.put(LauncherSettings.WorkspaceScreens.SCREEN_RANK, rank);
        context.getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, screen);
    }

    /**
     * Inserts one Favorites row that is always 1x1; container is CONTAINER_DESKTOP or the _ID of a
     * folder row, which makes the item a member of that folder.
     */
    private void storeItem(long id, String title, Intent intent, long container, long screen, int cellX, int cellY, int type) {
        ContentValues values = new ContentValues();
        values.put(LauncherSettings.Favorites._ID, id);
        values.put(LauncherSettings.Favorites.TITLE, title);
        // Folders and built-in widgets pass null and get no INTENT column at all; others store the
        // intent as its toUri(0) string.
        if (intent != null) values.put(LauncherSettings.Favorites.INTENT, intent.toUri(0));
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        values.put(LauncherSettings.Favorites.SCREEN, screen);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, cellY);
        values.put(LauncherSettings.Favorites.SPANX, 1);
        values.put(LauncherSettings.Favorites.SPANY, 1);
        values.put(LauncherSettings.Favorites.ITEM_TYPE, type);
        context.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values);
    }

    /**
     * Uses the launcher's own AppInfo.makeLaunchIntent, so the stored intent string has the same
     * form the launcher builds for the app registered with that component.
     */
    private static Intent launch(String pkg, String cls) {
        return AppInfo.makeLaunchIntent(new android.content.ComponentName(pkg, cls));
    }

    /** The stored row of an item: container, screen, cellX, cellY. */
    private long[] row(long id) {
        // Selects by _ID with a bound argument; the try closes the cursor, and a missing row fails
        // at the assertTrue instead of returning anything.
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null,
                LauncherSettings.Favorites._ID + "=?", new String[]{String.valueOf(id)}, null)) {
            assertTrue(c.moveToNext());
            // Index 0 is container, 1 screen, 2 cellX, 3 cellY; the int cells are widened to long
            // so all four share one array.
            return new long[]{c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CONTAINER)),
                    c.getLong(c.getColumnIndexOrThrow(LauncherSettings.Favorites.SCREEN)),
                    c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLX)),
                    c.getInt(c.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLY))};
        }
    }

    /**
     * Depth-first, pre-order search that returns the first Button whose text equals the given
     * text; contentEquals compares against any CharSequence, styled text included. It returns null
     * when nothing matches, so a caller's performClick then fails the test with a
     * NullPointerException.
     */
    private static Button button(View root, String text) {
        if (root instanceof Button && text.contentEquals(((Button) root).getText())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The add-icon tip goes in the cell directly above its shortcut, at (1,0) for a shortcut at
     * (1,1). Showing it writes first_show_add_icon_tip as false. A tap on either tip detaches it,
     * and the toolbox tip's tap also opens the Toolbox folder.
     */
    @Test
    public void theBoundPageShowsTheAddIconAndToolboxTipsOnceAndATapTakesThemAway() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        storeScreen(0, 0);
        // the add-icon shortcut at (1,1): its tip goes one row above it; the toolbox folder at (2,2): its tip at (0,3)
        storeItem(10, "Add", new Intent(Intent.ACTION_VIEW, Uri.parse("com.welrovan.os14.launcher://add_app_icon")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 1, 1, LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT);
        // Folder row 11; the Mail row below names 11 as its container, so Mail is the folder's one
        // member and its screen and cell are positions inside the folder.
        storeItem(11, "Toolbox", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 2, 2, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        storeItem(12, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), 11, 0, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = startLauncher();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        View addTip = Launcher.accessAddIconTipView(launcher);
        assertSame(page, addTip.getParent());
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) addTip.getLayoutParams();
        assertEquals(1, lp.cellX);
        assertEquals(0, lp.cellY);
        // The default passed is true, so reading false proves the launcher wrote the flag when it
        // showed the tip.
        assertFalse(prefs.getBoolean("first_show_add_icon_tip", true));
        View toolboxTip = Launcher.accessToolboxTipView(launcher);
        assertSame(page, toolboxTip.getParent());
        assertEquals(R.id.cell4, toolboxTip.getId());
        // the tips lie over the icons: the cells stay free for icons
        assertFalse(page.mOccupied[1][0]);

        // performClick runs the tip's click listener directly, without going through touch
        // dispatch.
        addTip.performClick();
        assertNull(addTip.getParent());
        toolboxTip.performClick();
        assertNull(toolboxTip.getParent());
        // The toolbox tip's tap leaves a folder open, and its info title shows that the folder is
        // the one stored as row 11.
        assertNotNull(launcher.getOpenFolder());
        assertEquals("Toolbox", launcher.getOpenFolder().mInfo.title.toString());
        assertFalse(prefs.getBoolean("first_show_toolbox_tip", true));
    }

    /** A start after the welcome (a returning user): the welcome's view covers nothing. */
    private void welcomeDone() {
        // commit writes synchronously, so the flag is stored before startLauncher reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_is_first_run_welcome", false).commit();
    }

    /** A tap at the middle of v, through the window as a user's tap goes. */
    private static void tap(Launcher launcher, View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // laid out
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre of v in window coordinates, e.g. a view at (40, 200) that is 80 by 100 gives x =
        // 80 and y = 250.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View decor = launcher.getWindow().getDecorView();
        // Sent to the decor view rather than to v, so any view drawn over v, such as a tip, gets
        // the chance to take the touch first, as a real tap would.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // A view's click on ACTION_UP is posted to the main looper, so idling runs it before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each tip shows its word at its own size, above the Add icon, which a tap still starts. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theTipsShowTheirWordsAndTheAddIconUnderTheTipStillTakesATap() {
        welcomeDone();
        storeScreen(0, 0);
        storeItem(10, "Add", new Intent(Intent.ACTION_VIEW, Uri.parse("com.welrovan.os14.launcher://add_app_icon")),
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 1, 1, LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT);
        storeItem(11, "Toolbox", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 2, 2, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        Launcher launcher = startLauncher();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the tips laid out
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        // The view that occupies cell (1,1) of the page, which is the stored Add shortcut.
        View add = page.getChildAt(1, 1);
        android.widget.TextView addTip = (android.widget.TextView) Launcher.accessAddIconTipView(launcher);
        android.widget.TextView toolboxTip = (android.widget.TextView) Launcher.accessToolboxTipView(launcher);
        assertEquals(context.getString(R.string.desktop_add_icon_tip), addTip.getText().toString());
        assertEquals(context.getString(R.string.desktop_toolbox_tip), toolboxTip.getText().toString());
        // The add tip has been laid out and lies wholly above the top edge of the Add icon.
        assertTrue(addTip.getHeight() > 0 && addTip.getBottom() <= add.getTop());
        // The toolbox tip has been laid out and is no taller than one icon.
        assertTrue(toolboxTip.getHeight() > 0 && toolboxTip.getHeight() <= add.getHeight());

        // The tap lands at the Add icon's centre; the started activity carrying the shortcut's URI
        // shows the icon still took it, and the tip stays attached.
        tap(launcher, add);
        assertEquals("com.welrovan.os14.launcher://add_app_icon", shadowOf(launcher).getNextStartedActivity().getDataString());
        assertSame(page, addTip.getParent());
    }

    /** On a 360x640 dp screen every control of the overview lies on the screen, apart from the others, and takes a tap. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void everyOverviewControlShowsOnTheScreenAndTakesATap() {
        welcomeDone();
        StartLauncher.storeFirstScreen(context);
        Launcher launcher = startLauncher();
        // A long press on page 0 opens the overview whose controls are listed below.
        launcher.getWorkspace().getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View decor = launcher.getWindow().getDecorView();
        // The decor view's full size stands for the screen that every control must fit in.
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        int[] ids = {R.id.settings_button, R.id.all_apps_button, R.id.add_edit_button, R.id.wallpaper_button, R.id.hide_page_button,
                R.id.tidy_all_button, R.id.overview_drag_page_tip, R.id.page_left_button, R.id.page_right_button, R.id.voice_button,
                R.id.search_button, R.id.color_icon_button};
        Rect[] rects = new Rect[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View control = launcher.findViewById(ids[i]);
            rects[i] = new Rect();
            assertTrue(control.getGlobalVisibleRect(rects[i]));
            // A visible width equal to the full width means the control is not clipped at the
            // sides; on failure the message gives the control's size.
            assertTrue(control.getWidth() + "x" + control.getHeight(), screen.contains(rects[i]) && rects[i].width() == control.getWidth());
            // Each control is checked against every earlier one, so all 66 pairs of the 12
            // controls are covered exactly once.
            for (int j = 0; j < i; j++) assertFalse(Rect.intersects(rects[i], rects[j]));
            int[] at = new int[2];
            control.getLocationInWindow(at);
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + control.getWidth() / 2f, at[1] + control.getHeight() / 2f, 0));
            // Android sets the pressed state after the tap timeout when the view sits in a
            // scrolling parent; 200 ms covers that delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertTrue(control.isPressed());
            // CANCEL ends the gesture without a click, so no control's action runs and the next
            // control starts from a clean touch state.
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        }
    }

    /**
     * With page 1 current, hide marks the page disableVisible, stores pref_is_screen_hide_1,
     * leaves the button unselected and dims its indicator dot to 0.3. With page 0 current, the
     * page stays visible and the refusal toast shows.
     */
    @Test
    public void theHidePageButtonHidesTheCurrentPageButRefusesTheDefaultPage() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        storeScreen(0, 0);
        storeScreen(1, 1);
        storeItem(10, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = startLauncher();
        Workspace workspace = launcher.getWorkspace();
        assertEquals(2, workspace.getChildCount());
        // The long press opens the overview that holds the hide button; the current page is chosen
        // afterwards by setCurrentPage.
        workspace.getChildAt(0).performLongClick();
        View hide = launcher.findViewById(R.id.hide_page_button);

        workspace.setCurrentPage(1);
        hide.performClick();
        assertTrue(((PagedView.LayoutParams) workspace.getChildAt(1).getLayoutParams()).disableVisible);
        // Page index and screen id are both 1 here, so this key does not show which of the two the
        // suffix uses.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_is_screen_hide_1", false));
        assertFalse(hide.isSelected());
        assertEquals(0.3f, workspace.mPageIndicator.getChildAt(1).getAlpha(), 0.001f);

        workspace.setCurrentPage(0);
        hide.performClick();
        assertFalse(((PagedView.LayoutParams) workspace.getChildAt(0).getLayoutParams()).disableVisible);
        assertEquals(context.getString(R.string.default_page_cannot_hide), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tidyAllPagesSortsTheAppsAfterTheFirstPageAndFilesTheUnusedOnesIntoARarelyUsedFolder() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.notes", "com.example.notes.Notes", "Notes");
        registerApp(context, "com.example.camera", "com.example.camera.Shoot", "Camera");
        long now = System.currentTimeMillis();
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE));
        // Notes was last used one minute ago, with ten minutes in the foreground during the past
        // hour; Mail gets no usage at all, so it counts as unused.
        usage.addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName("com.example.notes").setFirstTimeStamp(now - 3600_000).setLastTimeStamp(now - 60_000)
                .setLastTimeUsed(now - 60_000).setTotalTimeInForeground(600_000).build());
        storeScreen(0, 0);
        storeScreen(1, 1);
        // Camera stays on the first page; Mail (unused) and Notes (used) are on the second, out of order
        storeItem(10, "Camera", launch("com.example.camera", "com.example.camera.Shoot"), LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 2, 2,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        storeItem(11, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 3, 3,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        storeItem(12, "Notes", launch("com.example.notes", "com.example.notes.Notes"), LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 2, 4,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        // a built-in widget on the second page, which has no intent, stays where it is
        storeItem(13, "Clock", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 3, 4, LauncherSettings.Favorites.ITEM_TYPE_KK_WIDGET);
        Launcher launcher = startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        launcher.findViewById(R.id.tidy_all_button).performClick();
        // The tidy button opens a confirmation dialog; its one CheckBox is the rarely-used option,
        // which is off unless checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        CheckBox tidyUnused = findCheckBox(root);
        tidyUnused.setChecked(true);
        button(root, context.getString(android.R.string.ok)).performClick();
        // settle lets the tidy's posted work run before the stored rows are read.
        settle();

        long[] camera = row(10); // Camera keeps (2,2) on the first page
        assertEquals(0, camera[1]);
        assertEquals(2, camera[2]);
        assertEquals(2, camera[3]);
        long[] notes = row(12);
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, notes[0]);
        assertEquals(1, notes[1]);
        assertEquals(0, notes[2]);
        assertEquals(0, notes[3]);
        // The folder's _ID is stored as a string; the empty default means none was recorded, which
        // the next assertion rules out.
        String folderId = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_rarely_key", "");
        assertFalse(folderId.isEmpty());
        long[] folder = row(Long.parseLong(folderId));
        assertEquals(1, folder[1]);
        assertEquals(1, folder[2]);
        assertEquals(0, folder[3]);
        long[] mail = row(11);
        assertEquals(Long.parseLong(folderId), mail[0]);
        assertEquals(0, mail[2]);
        assertEquals(0, mail[3]);
        assertEquals(3, row(13)[2]);
        assertEquals(4, row(13)[3]);
        // The tidy ends by killing its own process, which the Robolectric shadow records instead
        // of ending the test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** A tidy without the rarely-used option keeps the rarely-used folder that stands on the first page, with its apps. */
    @Test
    public void tidyAllPagesKeepsARarelyUsedFolderOnTheFirstPage() {
        // The folder id 20 stored in pref_folder_rarely_key marks folder 20 as the rarely-used
        // folder; with the option left unchecked, the tidy keeps it on the desktop with Mail still
        // inside.
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        storeScreen(0, 0);
        storeItem(20, "Rarely used", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 1, 1,
                LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        storeItem(21, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), 20, 0, 0, 0,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_folder_rarely_key", "20").commit();
        Launcher launcher = startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        launcher.findViewById(R.id.tidy_all_button).performClick();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(android.R.string.ok)).performClick();
        settle();

        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, row(20)[0]);
        assertEquals(20, row(21)[0]);
    }

    /** A tidy that fills a page goes on to the page after it (screen 5), not to a new screen ranked as that one. */
    @Test
    public void tidyAllPagesGoesOnToTheNextPageWhenOneFills() {
        // 2 x 2: a page holds 2, the last row stays free
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_desktop_grid_row", 2)
                .putInt("pref_desktop_grid_column", 2).commit();
        storeScreen(0, 0);
        storeScreen(1, 1);
        // Id 5 at rank 2 tells the two outcomes apart: the third folder must land on screen 5, not
        // on a new screen whose id equals rank 2.
        storeScreen(5, 2);
        for (int i = 0; i < 3; i++) {
            // i%2 and i/2 place the folders at (0,0), (1,0) and (0,1) of screen 1; with two per
            // page the third folder must move on.
            storeItem(10 + i, "Folder " + i, null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, i % 2, i / 2,
                    LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        }
        Launcher launcher = startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        launcher.findViewById(R.id.tidy_all_button).performClick();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(android.R.string.ok)).performClick();
        settle();

        assertEquals(5, row(12)[1]);
    }

    /** A rarely-used folder that finds the last page full (as a page holds, the last row free) starts a new page. */
    @Test
    public void tidyAllPagesPutsTheRarelyUsedFolderOnANewPageWhenTheLastIsFull() {
        // A 2 by 2 grid again, so the two folders fill screen 1 and leave no room there for the
        // rarely-used folder.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_desktop_grid_row", 2)
                .putInt("pref_desktop_grid_column", 2).commit();
        storeScreen(0, 0);
        storeScreen(1, 1);
        storeItem(10, "Folder 0", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        storeItem(11, "Folder 1", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 1, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        storeItem(12, "Mail", launch("com.example.mail", "com.example.mail.Inbox"), LauncherSettings.Favorites.CONTAINER_DESKTOP, 1, 0, 1,
                LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        launcher.findViewById(R.id.tidy_all_button).performClick();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        findCheckBox(root).setChecked(true);
        button(root, context.getString(android.R.string.ok)).performClick();
        settle();

        // The rarely-used folder is found through the id the tidy stored in the pref.
        long[] folder = row(Long.parseLong(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_rarely_key", "")));
        assertEquals(0, folder[3]);
        // The folder stands in row 0 of the screen held by the highest-keyed entry of the stored
        // screens map, and the count of 3 shows that one screen was added to the two seeded.
        assertEquals(LauncherModel.loadWorkspaceScreensDb(context).lastEntry().getValue().longValue(), folder[1]);
        assertEquals(3, LauncherModel.loadWorkspaceScreensDb(context).size());
    }

    /**
     * Same depth-first search as button, returning the first CheckBox found or null; each dialog
     * and notice searched here holds one.
     */
    private static CheckBox findCheckBox(View root) {
        if (root instanceof CheckBox) return (CheckBox) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CheckBox found = findCheckBox(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aBlankDrawerOffersARestartThatMarksItAndEndsTheProcess() {
        StartLauncher.storeFirstScreen(context);
        Launcher launcher = startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        launcher.findViewById(R.id.all_apps_button).performClick();
        // Idles past Launcher.SCALE_ANIMATION_DELAYED, plus 100 ms of slack, so the dialog that
        // the all-apps button brings up after that delay is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.SCALE_ANIMATION_DELAYED + 100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        button(dialog.getWindow().getDecorView(), context.getString(android.R.string.ok)).performClick();
        // A choice made on the main thread is committed on the prefs thread.
        shadowOf(((android.os.Handler) app.prefs.SharedPrefsManager.getInstance(launcher).handler).getLooper()).idle();
        // The flag is read from the SharedPrefsManager's own preferences file, named by
        // getPreferencesName, not from the default prefs.
        assertTrue(app.prefs.SharedPrefsManager.getInstance(launcher).getBoolean(
                app.prefs.SharedPrefsManager.getPreferencesName(launcher), "drawer_open_blank", false));
        // Confirming the dialog ends the process, as the tidy does.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aStateAnimationReplacedBeforeItStartsNeverRuns() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        launcher.showAllApps(false, false);
        // back to the pages (its animation waits for the next frame), then the drawer again at once
        launcher.showWorkspace(true);
        launcher.showAllApps(true, false);
        // Fires the drawer's draw listeners, which stand in for the next frame that the pending
        // workspace animation waits for.
        launcher.mAppsCustomizeTabHost.getViewTreeObserver().dispatchOnDraw();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // After a second of idling the drawer is still the state, visible and fully opaque, so the
        // replaced workspace animation never hid it.
        assertEquals(Launcher.State.APPS_CUSTOMIZE, launcher.getState());
        assertEquals(View.VISIBLE, launcher.mAppsCustomizeTabHost.getVisibility());
        assertEquals(1f, launcher.mAppsCustomizeTabHost.getAlpha(), 0.001f);
    }

    @Test
    public void theHiddenAppsNoticeGoesOnOkAndStaysAwayWhenDontShowAgainIsChecked() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.notes", "com.example.notes.Notes", "Notes");
        // Notes is listed as hidden, which makes opening the drawer attach the hidden-apps notice
        // to the drag layer.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_hidden_apps", "com.example.notes").commit();
        Launcher launcher = startLauncher();
        launcher.showAllApps(false, false);
        View notice = launcher.hideAppNotice;
        assertSame(launcher.getDragLayer(), notice.getParent());

        // Checking don't-show-again before OK makes the dismissal permanent, so reopening the
        // drawer shows no notice.
        findCheckBox(notice).setChecked(true);
        tap(launcher, button(notice, context.getString(android.R.string.ok))); // over the open drawer
        assertNull(notice.getParent());
        // OK both detaches the notice and clears the field, so a later check of the field alone
        // tells whether a new notice was made.
        assertNull(launcher.hideAppNotice);
        launcher.showWorkspace(false);
        launcher.showAllApps(false, false);
        assertNull(launcher.hideAppNotice);
    }
}
