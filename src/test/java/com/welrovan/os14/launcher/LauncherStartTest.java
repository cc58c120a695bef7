/*
 * Starts the launcher under Robolectric after registering fake launchable apps through
 * StartLauncher.registerApp. It then checks where their icons land on the workspace pages and how
 * many rows the Favorites provider stores. Placement is read both from the views, via
 * StartLauncher.icons, and from storage, via storedItems, so a test can tell an icon shown twice
 * from one saved twice. Some tests call startLauncher a second time on the same application
 * context, to check what a later start adds on top of what the first one saved. Settings are fed
 * in beforehand through default SharedPreferences or a settings screen.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.icons;
import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import java.io.DataInputStream;
import java.io.File;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launchable apps show on the home screen, are placed once each, and a tap starts the app. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers apps com.example.app0 onward. The %02d format pads the labels, so app 1 is
     * labelled "App 01" and app 29 "App 29".
     */
    private void registerApps(int count) {
        for (int i = 0; i < count; i++) {
            registerApp(context, "com.example.app" + i, "com.example.app" + i + ".Main", String.format("App %02d", i));
        }
    }

    /**
     * Collects labels into a set, so a repeated label would show up as a smaller set in the
     * asserts, not as an extra entry.
     */
    private Set<String> labels(ViewGroup page) {
        Set<String> out = new HashSet<>();
        for (BubbleTextView icon : icons(page)) out.add(icon.getText().toString());
        return out;
    }

    /**
     * Counts every row in the Favorites provider; the try-with-resources closes the cursor.
     */
    private int storedItems() {
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void registeredAppsShowAndATapStartsTheApp() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.camera", "com.example.camera.Shoot", "Camera");
        registerApp(context, "com.example.notes", "com.example.notes.Notes", "Notes");
        Launcher launcher = startLauncher();

        // All three apps must land on the first page. Tapping Mail must start exactly the Inbox
        // component that was registered for it.
        ViewGroup page = (ViewGroup) launcher.getWorkspace().getChildAt(0);
        assertEquals(new HashSet<>(java.util.Arrays.asList("Mail", "Camera", "Notes")), labels(page));
        for (BubbleTextView icon : icons(page)) {
            if (icon.getText().toString().equals("Mail")) icon.performClick();
        }
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Inbox"), started.getComponent());
    }

    @Test
    public void newAppsFillTheFreeCellsAndAScreenIsAddedWhenOneIsFull() {
        registerApps(30);
        Launcher launcher = startLauncher();
        DeviceProfile grid = launcher.getDeviceProfile();
        // Cells per page. For example, on a 4-by-5 grid, 20 of the 30 icons fill the first page
        // and 10 go to the second. The test requires exactly two pages, so it only holds while a
        // page has fewer than 30 cells and at least 15.
        int perPage = grid.numColumns * grid.numRows;

        Workspace workspace = launcher.getWorkspace();
        assertEquals(2, workspace.getChildCount());
        CellLayout first = (CellLayout) workspace.getChildAt(0);
        CellLayout second = (CellLayout) workspace.getChildAt(1);
        assertEquals(perPage, icons(first).size());
        assertEquals(30 - perPage, icons(second).size());
        Set<String> cells = new HashSet<>();
        for (BubbleTextView icon : icons(first)) {
            ItemInfo info = (ItemInfo) icon.getTag();
            // Set.add returns false for a cell already seen, so no two icons on the first page may
            // share a cell.
            assertTrue(cells.add(info.cellX + "," + info.cellY));
        }
        // the second page is filled from its first cell on, row by row
        for (int i = 0; i < 30 - perPage; i++) {
            // Icon i belongs at column i % numColumns and row i / numColumns. With 4 columns, icon
            // 5 sits at (1, 1).
            assertTrue(second.getChildAt(i % grid.numColumns, i / grid.numColumns) instanceof BubbleTextView);
        }
        // Every app must be stored exactly once, not once per page or per view.
        assertEquals(30, storedItems());
    }

    @Test
    public void theWallpaperFollowsThePages() {
        registerApps(30);
        Workspace workspace = startLauncher().getWorkspace();
        workspace.setCurrentPage(1);
        // two pages: the last one reaches a third of the wallpaper's range
        assertEquals(1f / 3, workspace.mWallpaperOffset.getMCurrentOffset(), 1e-4f);
        workspace.setCurrentPage(0);
        assertEquals(0f, workspace.mWallpaperOffset.getMCurrentOffset(), 1e-4f);
    }

    @Test
    public void anAppAlreadyPlacedIsNotPlacedTwice() {
        registerApps(3);
        startLauncher();
        assertEquals(3, storedItems());

        registerApp(context, "com.example.late", "com.example.late.Main", "Late");
        // On the second start, only the new app is added: storage goes from 3 to 4 rather than 7,
        // and the icon takes a free cell on the existing page instead of a new page.
        Launcher again = startLauncher();
        assertEquals(4, storedItems());
        ViewGroup page = (ViewGroup) again.getWorkspace().getChildAt(0);
        assertEquals(4, icons(page).size());
        assertEquals(1, again.getWorkspace().getChildCount());
    }

    /** With the desktop settings' "add new apps to the home screen" off, a newly installed app stays in the drawer. */
    @Test
    public void withAddNewAppsOffANewAppIsOnlyInTheDrawer() {
        registerApps(3);
        startLauncher();
        com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity desktop = org.robolectric.Robolectric.buildActivity(
                com.welrovan.os14.launcher.setting.pref.DesktopPrefActivity.class).setup().get();
        ((android.preference.CheckBoxPreference) desktop.findPreference("pref_add_new_apps_icon_to_desktop")).setChecked(false);

        registerApp(context, "com.example.late", "com.example.late.Main", "Late");
        Launcher again = startLauncher();
        // The new app must not be stored or shown on the page, but it must appear on the drawer's
        // first page once the drawer is open.
        assertEquals(3, storedItems());
        assertFalse(labels((ViewGroup) again.getWorkspace().getChildAt(0)).contains("Late"));
        again.showAllApps(false, true);
        Set<String> drawer = new HashSet<>();
        for (PagedViewIcon icon : StartLauncher.drawerIcons((ViewGroup) again.mAppsCustomizeContent.getChildAt(0))) {
            drawer.add(icon.getText().toString());
        }
        assertTrue(drawer.contains("Late"));
    }

    /** The desktop settings' text size (70 %), icon scale (120 %) and margins (medium, small) as the pages draw them. */
    @Test
    public void thePagesDrawTheirIconsLabelsAndMarginsAsTheDesktopSettingsSay() {
        registerApps(1);
        // A text scale of 0.7 and an icon scale of 1.2 are stored as floats; the margins are
        // stored as the strings "2" and "1".
        PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat("pref_desktop_text_size", 0.7f)
                .putFloat("pref_desktop_icon_scale", 1.2f).putString("pref_desktop_horizontal_margin", "2")
                .putString("pref_desktop_vertical_margin", "1").commit();
        Launcher launcher = startLauncher();
        DeviceProfile grid = launcher.getDeviceProfile();
        ViewGroup page = (ViewGroup) launcher.getWorkspace().getChildAt(0);
        BubbleTextView icon = icons(page).get(0);
        // The label size must be 12 sp times 0.7, converted to pixels. The icon's bounds must be
        // the grid's icon size times 1.2, rounded. The paddings must be 3, 5 and 1 edge margins.
        assertEquals(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 12 * 0.7f,
                launcher.getResources().getDisplayMetrics()), icon.getTextSize(), 0.01f);
        assertEquals(Math.round(grid.iconSizePx * 1.2f), icon.getIcon().getBounds().width());
        assertEquals(grid.edgeMarginPx * 3, page.getPaddingLeft());
        assertEquals(grid.edgeMarginPx * 5, page.getPaddingTop());
        assertEquals(grid.edgeMarginPx, page.getPaddingBottom());
    }

    @Test
    public void theLocaleTheIconsWereMadeForIsSaved() throws Exception {
        Launcher launcher = startLauncher();
        File saved = context.getFileStreamPath("launcher.preferences");
        // Gives the launcher up to 200 rounds of 10 ms, idling the main looper each round, for the
        // file to gain content. If it never does, readUTF below fails.
        for (int i = 0; i < 200 && saved.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        try (DataInputStream in = new DataInputStream(context.openFileInput("launcher.preferences"))) {
            // The file must start with the current configuration's first locale, written with
            // writeUTF.
            assertEquals(launcher.getResources().getConfiguration().getLocales().get(0).toString(), in.readUTF());
        }
    }

    @Test
    public void anAppTheUserRemovedIsNotPlaced() {
        registerApps(3);
        // The removed set holds components in ComponentName.toShortString form. Here it removes
        // app1, so only two of the three apps are shown.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet("pref_os14_remove_apps_component_name",
                Collections.singleton(new ComponentName("com.example.app1", "com.example.app1.Main").toShortString())).commit();
        Launcher launcher = startLauncher();

        Set<String> shown = labels((ViewGroup) launcher.getWorkspace().getChildAt(0));
        assertEquals(2, shown.size());
        assertFalse(shown.contains("App 01"));
    }

    /** A start after the welcome, while another app is the home app, asks to become it: back only closes, go opens the system's choice. */
    @Test
    public void aStartWhileAnotherAppIsHomeAsksToBecomeTheHomeApp() {
        // Skips the first-run welcome and registers another app as a home handler, so the start
        // must show SetDefaultLauncherDialog.
        com.welrovan.os14.launcher.setting.data.SettingData.setIsFirstRunWelcome(context, false);
        android.content.pm.ResolveInfo other = new android.content.pm.ResolveInfo();
        other.activityInfo = new android.content.pm.ActivityInfo();
        other.activityInfo.packageName = "com.example.home";
        other.activityInfo.name = "com.example.home.Home";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), other);
        Launcher launcher = startLauncher();
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof SetDefaultLauncherDialog && ask.isShowing());
        // Drains the intents the start itself recorded, so the next read sees only what the dialog
        // starts.
        while (shadowOf(launcher).getNextStartedActivity() != null) { }
        // Back must close the dialog without starting anything.
        ask.onBackPressed();
        assertFalse(ask.isShowing());
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());

        // A second start asks again. After the queue is drained once more, the go button must
        // close the dialog and start the system's home settings.
        launcher = startLauncher();
        ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        while (shadowOf(launcher).getNextStartedActivity() != null) { }
        ask.findViewById(R.id.go_button).performClick();
        assertFalse(ask.isShowing());
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }
}
