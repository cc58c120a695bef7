/*
 * Robolectric tests drive a started launcher whose apps, favorites rows and settings are written
 * before startLauncher, so the loader picks them up at start. Each test then acts through real
 * clicks, shadow popup menus and dialogs, and checks both the views and the rows read back from
 * the favorites provider. The shared helpers run in a fixed order: storeWorkFolder writes the
 * folder rows, and a click plus idle(1000) opens the folder and lets its open animation finish.
 * After that, dropDown taps a menu entry by position and drains the main looper. The tests cover
 * the folder's add, sort and colour entries, removing a folder from the overview, the
 * locked-desktop dialog, adding a page, the prime screen's buy path and drag-reordering inside a
 * folder.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.PopupMenu;
import android.widget.TextView;
import com.bumptech.glide.e_2;
import com.welrovan.os14.launcher.setting.data.SettingData;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The open folder's drop-down, the overview's add/edit and the prime purchase from the settings. */
@RunWith(RobolectricTestRunner.class)
public class FolderMenuAndPrimeTest {
    /**
     * The Robolectric application: registerApp, the favorites provider and SettingData all write
     * through it, so whatever is set here is what a launcher started afterwards reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms, running every posted runnable and animation
        // frame due in that window; the tests pass 1000 after opening a folder so it reaches its
        // open state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opens the folder's drop-down and taps its item. */
    private static void dropDown(Folder folder, int item) {
        folder.findViewById(R.id.folder_drop_down).performClick();
        // The click shows a PopupMenu, which ShadowPopupMenu records as the latest one.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup has no real window to tap, so the item's listener is called directly with the
        // entry at position item: 0 adds apps, 1 sorts and 2 picks the background colour, as the
        // tests use them.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
        // Runs what the listener posted for now, such as a dialog or a relayout, so the test sees
        // its result at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Cursor stored(String where, String arg) {
        // The selection must hold exactly one "?" because a single argument is bound; the returned
        // cursor is left open by the callers.
        return context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null, where, new String[]{arg}, null);
    }

    /** Three apps, and the folder "Work" on the first page holding Notes and Mail. */
    private void storeWorkFolder() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.notes", "com.example.notes.Notes", "Notes");
        registerApp(context, "com.example.camera", "com.example.camera.Shoot", "Camera");
        // The first screen is written before the favorites that sit on it; rows with container 10
        // belong to the folder whose _id is 10, and their cellX gives the order inside it (Notes
        // at 0, Mail at 1).
        StartLauncher.storeFirstScreen(context);
        // The folder row has no intent and sits on the desktop at cell 0,0, which is why the tests
        // fetch the FolderIcon with getChildAt(0, 0).
        StartLauncher.storeFavorite(context, 10, "Work", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        StartLauncher.storeFavorite(context, 11, "Notes", "com.example.notes/.Notes", 10, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        StartLauncher.storeFavorite(context, 12, "Mail", "com.example.mail/.Inbox", 10, 1, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
    }

    private static String label(Folder folder, int x) {
        // Reads the folder's first row only; an empty cell gives null, and getText then throws,
        // failing the test.
        return ((BubbleTextView) folder.mContent.getChildAt(x, 0)).getText().toString();
    }

    @Test
    public void theFolderDropDownAddsAppsSortsAndKeepsTheColourBehindPrime() {
        storeWorkFolder();
        Launcher launcher = startLauncher();
        // Page 0, cell 0,0 holds the folder icon placed by storeWorkFolder.
        FolderIcon icon = (FolderIcon) ((CellLayout) launcher.getWorkspace().getChildAt(0)).getChildAt(0, 0);
        icon.performClick();
        idle(1000);
        Folder folder = launcher.getOpenFolder();

        // 0: add apps: Camera ticked and OK goes after the last app, and is stored in the folder
        dropDown(folder, 0);
        AlertDialog pick = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(1, pick.getListView().getAdapter().getCount()); // the folder's own apps are not offered again
        // The Camera row is searched for by its label rather than taken at a fixed index, so the
        // test does not depend on the list's order; if it is missing, camera stays -1 and
        // clickOnItem fails.
        int camera = -1;
        for (int i = 0; i < pick.getListView().getAdapter().getCount(); i++) {
            if ("Camera".equals(pick.getListView().getAdapter().getItem(i).toString())) {
                camera = i;
            }
        }
        // Ticking the item only marks it; the positive button commits the choice.
        shadowOf(pick).clickOnItem(camera);
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // The two stored apps plus Camera give 3, and Camera lands at x = 2, after the last app.
        assertEquals(3, folder.mInfo.contents.size());
        assertEquals("Camera", label(folder, 2));
        // Three rows with container 10 show that the addition was written to the database, not
        // just shown.
        assertEquals(3, stored("container=?", "10").getCount());

        // 1: sort: by name, the order stored, the folder remembered as sorted
        dropDown(folder, 1);
        // Sorting by name gives Camera, Mail, Notes, so Notes moves from x = 0 to x = 2.
        assertEquals("Camera", label(folder, 0));
        assertEquals("Mail", label(folder, 1));
        assertEquals("Notes", label(folder, 2));
        // The folder is remembered by its id as a string, here "10".
        assertTrue(SettingData.getFolderSortSet(context).contains("10"));
        Cursor notes = stored("title=?", "Notes");
        assertTrue(notes.moveToFirst());
        // The sorted order is stored too: Notes, last of the three by name, has cellX 2.
        assertEquals(2, notes.getInt(notes.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLX)));

        // 2: the background colour is a prime feature: without prime the prime screen opens and no picker shows
        AlertDialog before = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dropDown(folder, 2);
        Intent prime = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.welrovan.PrimeActivity", prime.getAction());
        // Resolving the intent through the package manager checks that the prime action leads to
        // ABCPrimeFeaturesPrefActivity, not just that some intent was sent.
        assertEquals(new ComponentName(context, ABCPrimeFeaturesPrefActivity.class),
                new ComponentName(context, context.getPackageManager().resolveActivity(prime, 0).activityInfo.name));
        assertEquals(before, ShadowAlertDialog.getLatestDialog());

        // with prime the picker opens, and the picked colour is kept as the folders' background
        e_2.W(context);
        // After the e_2.W call the same entry opens the colour picker instead of starting an
        // activity.
        dropDown(folder, 2);
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(picker).clickOnItem(2);
        // The third picker item stores this colour value in SettingData.
        assertEquals(0xFFF44336, SettingData.getFolderBackgroundColor(context));
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // Closing with back and opening the folder again shows that the colour is read when a
        // folder opens, not only applied to the folder that was open while picking.
        launcher.onBackPressed();
        icon.performClick();
        idle(1000);
        assertEquals(0xFFF44336, ((android.graphics.drawable.ColorDrawable) launcher.getOpenFolder().getBackground()).getColor());
    }

    /** A folder picked up in the overview and dropped on Remove goes, after the delete-folder dialog, with its apps. */
    @Test
    public void aFolderPickedUpAndRemovedGoesWithItsAppsAfterTheDeleteFolderDialog() {
        storeWorkFolder();
        Launcher launcher = startLauncher();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);
        android.view.View icon = page.getChildAt(0, 0);
        assertTrue(icon.performLongClick()); // as an app icon's, the first long press opens the overview (edit) mode
        assertTrue(launcher.isInOverviewMode());
        // With the overview open, a second long press picks the folder up, and the drag shows the
        // DeleteDropTarget in the drag layer.
        assertTrue(icon.performLongClick());
        DeleteDropTarget target = null;
        // The target is found by its type among the drag layer's children; if none is there,
        // target stays null and the next line throws.
        for (int i = 0; i < launcher.getDragLayer().getChildCount(); i++) {
            if (launcher.getDragLayer().getChildAt(i) instanceof DeleteDropTarget) target = (DeleteDropTarget) launcher.getDragLayer().getChildAt(i);
        }
        assertEquals("Remove", target.getText().toString());
        // With the folder picked up, a click on the target asks for confirmation with the
        // delete-folder dialog rather than removing the folder at once.
        target.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(context.getString(R.string.delete_folder_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The removal runs after the dialog closes, so the looper is advanced before the checks.
        idle(1000);
        assertNull(icon.getParent());
        // The folder's own row (_id 10) and its apps' rows (container 10) are both gone.
        assertEquals(0, stored("_id=?", "10").getCount());
        assertEquals(0, stored("container=?", "10").getCount());
    }

    /** With the home screen locked, "add apps" shows the lock dialog instead; OK and Cancel both close it and add nothing. */
    @Test
    public void aLockedHomeScreenShowsTheLockDialogWhoseOkAndCancelClose() {
        storeWorkFolder();
        // The lock is written with commit, which is synchronous, before startLauncher, so the
        // launcher sees the desktop as locked from its start.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref_desktop_lock_desktop", true).commit();
        Launcher launcher = startLauncher();
        ((CellLayout) launcher.getWorkspace().getChildAt(0)).getChildAt(0, 0).performClick();
        idle(1000);
        Folder folder = launcher.getOpenFolder();
        // The same steps run once per button: each pass must be able to show the dialog again,
        // which needs isAlreadyOpenLockDialog to have been reset by the previous close.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            dropDown(folder, 0);
            AlertDialog lock = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertEquals(context.getString(R.string.desktop_locked_message), shadowOf(lock).getMessage().toString());
            assertTrue(launcher.isAlreadyOpenLockDialog);
            lock.getButton(button).performClick();
            idle(100);
            assertFalse(lock.isShowing());
            assertFalse(launcher.isAlreadyOpenLockDialog);
        }
        // Neither button added anything: the folder still holds its two stored apps.
        assertEquals(2, folder.mInfo.contents.size());
    }

    @Test
    public void theOverviewAddEditButtonAddsAnEmptyPageAndShowsIt() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        Workspace workspace = launcher.getWorkspace();
        // The long press on page 0 enters the overview mode, where the add/edit button is shown.
        workspace.getChildAt(0).performLongClick();
        // Page counts in the views and in the screens table are taken first, so the checks compare
        // against them.
        int pages = workspace.getChildCount();
        int stored = LauncherModel.loadWorkspaceScreensDb(context).size();

        launcher.findViewById(R.id.add_edit_button).performClick();
        // The wait covers the launcher's delayed scale animation plus a margin, so the page is
        // added and scrolled to.
        idle(Launcher.SCALE_ANIMATION_DELAYED + 1000);

        assertEquals(pages + 1, workspace.getChildCount());
        assertEquals(0, ((CellLayout) workspace.getChildAt(pages)).getShortcutsAndWidgets().getChildCount());
        // The new page is the last one, so its index equals the old count: with one page before,
        // it is page 1.
        assertEquals(pages, workspace.getNextPage());
        assertEquals(stored + 1, LauncherModel.loadWorkspaceScreensDb(context).size());
        assertTrue(launcher.isInOverviewMode());
    }

    @Test
    public void thePrimeRowOpensThePrimeScreenWhereBuyStartsNoPurchase() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        launcher.getWorkspace().getChildAt(0).performLongClick();
        launcher.findViewById(R.id.settings_button).performClick();
        idle(Launcher.SCALE_ANIMATION_DELAYED + 1000);
        // The settings activity is built from the very intent the launcher started, so it gets the
        // same extras.
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();

        setting.findViewById(R.id.prime_row).performClick();
        Intent started = shadowOf(setting).getNextStartedActivity();
        assertEquals(new ComponentName(context, ABCPrimeFeaturesPrefActivity.class), started.getComponent());
        ABCPrimeFeaturesPrefActivity screen = Robolectric.buildActivity(ABCPrimeFeaturesPrefActivity.class, started).setup().get();
        assertEquals(screen.getString(R.string.prime_price_placeholder), screen.mPriceView.getText().toString());

        // no Play Store: buy says so, and nothing is bought
        screen.mBuyButton.rippleCompleteListener.onComplete(screen.mBuyButton);
        idle(200);
        // The no-Play-Store message is an androidx AlertDialog, which ShadowAlertDialog does not
        // track, so it is taken from ShadowDialog.
        androidx.appcompat.app.AlertDialog noPlay = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(noPlay.isShowing());
        assertEquals(screen.getString(R.string.no_google_play_title),
                ((TextView) noPlay.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(ABCPrimeFeaturesPrefActivity.isPurchaseClicked(screen));

        // with the Play Store: the purchase is asked for, but the billing stand-in never connects: no flow, no prime
        registerApp(context, "com.android.vending", "com.android.vending.AssetBrowserActivity", "Play Store");
        screen.mBuyButton.rippleCompleteListener.onComplete(screen.mBuyButton);
        // A wide 11 s window lets the delayed work posted by the buy path run before the checks.
        idle(11000);
        assertTrue(ABCPrimeFeaturesPrefActivity.isPurchaseClicked(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(e_2.G(screen));
        // The settings screen still reports prime as locked.
        assertFalse(LauncherSetting.isPrimeUnlocked(setting));
    }

    @Test
    public void anAppHeldOverTheLastCellOfTheOpenFolderMovesTheOthersAndIsStoredThere() {
        storeWorkFolder();
        // Camera fills the third cell, so all three cells of the folder's first row are taken.
        StartLauncher.storeFavorite(context, 13, "Camera", "com.example.camera/.Shoot", 10, 2, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = startLauncher();
        ((CellLayout) launcher.getWorkspace().getChildAt(0)).getChildAt(0, 0).performClick();
        idle(1000);
        Folder folder = launcher.getOpenFolder();

        // Notes picked up and held over the last cell: after the reorder delay Mail and Camera move up
        assertTrue(folder.mContent.getChildAt(0, 0).performLongClick());
        // The move lands on the right-most pixel of the content's top edge, the last cell of the
        // row; the coordinates are in the folder's own frame because the event is dispatched to
        // the folder.
        folder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE,
                folder.mContent.getLeft() + folder.mContent.getWidth() - 1, folder.mContent.getTop() + 1, 0));
        // 50 ms before REORDER_DELAY nothing has moved yet: Mail is still at x = 1.
        idle(Folder.REORDER_DELAY - 50);
        assertEquals("Mail", label(folder, 1));
        // 50 ms past the delay the reorder has run, and Mail and Camera have each moved one cell
        // left.
        idle(100);
        assertEquals("Mail", label(folder, 0));
        assertEquals("Camera", label(folder, 1));

        // let go: Notes takes the last cell, and the order is stored
        folder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // On release Notes takes the freed last cell, and its cellX 2 is written to the database.
        assertEquals("Notes", label(folder, 2));
        Cursor notes = stored("title=?", "Notes");
        assertTrue(notes.moveToFirst());
        assertEquals(2, notes.getInt(notes.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLX)));
    }
}
