/*
 * Drives the launcher's app drawer through its sort menu under Robolectric. It checks that picking
 * custom sort stores sort mode 3 without opening anything, that picking it again starts the order
 * editor, and that the editor's rearranged order carries into the drawer and into a fresh launcher
 * start. sortMenu clicks the drawer's drop-down, fires the latest popup's listener directly, then
 * idles the main looper. openEditor builds the activity from the intent that this started. titles
 * and drawer read the order back from the editor and from the drawer's first page.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.PopupMenu;

import com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The drawer's sort menu keeps custom sort; picked again it opens the app-order editor, whose Done keeps its
 * order, and the drawer shows that order.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOrderEditorTest {
    /**
     * The Robolectric application, used to register the test apps and to read back the stored sort
     * setting and preferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Taps the open drawer's sort menu (AppsCustomizeTabHost$3) and its item (1: custom order). */
    private static void sortMenu(Launcher launcher, int item) {
        // The drop-down shows a PopupMenu, and ShadowPopupMenu hands back the most recent one
        // shown, so no other popup may open between this click and the lookup.
        launcher.mAppsCustomizeTabHost.mDropDownView.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the item at the given index, so no layout or touch
        // is needed; the test uses index 0 for name sort and 1 for custom order.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(item));
        // Runs whatever the listener posted to the main looper before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks custom sort, already the drawer's sort, again in the drawer's sort menu and starts the screen that this opens. */
    private static DraggableGridViewPagerTestActivity openEditor(Launcher launcher) {
        sortMenu(launcher, 1);
        // The test has already taken the queue's earlier entries, so this is the intent that the
        // repeated custom-sort pick started.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() takes the activity through create, start, resume and visible, so its views and
        // appInfos can be read at once.
        return Robolectric.buildActivity(DraggableGridViewPagerTestActivity.class, opened).setup().get();
    }

    private static List<String> titles(DraggableGridViewPagerTestActivity editor) {
        List<String> out = new ArrayList<>();
        for (Object app : editor.appInfos) {
            // Keeps only apps from the test's com.example. packages, so anything else the editor
            // lists does not affect the compared order.
            if (((AppInfo) app).componentName.getPackageName().startsWith("com.example.")) {
                out.add(((AppInfo) app).title.toString());
            }
        }
        return out;
    }

    private static List<String> drawer(Launcher launcher) {
        List<String> out = new ArrayList<>();
        // Reads only the drawer content's first child, its first page; the test's few apps are
        // expected there.
        for (PagedViewIcon icon : StartLauncher.drawerIcons((android.view.ViewGroup) launcher.mAppsCustomizeContent.getChildAt(0))) {
            out.add(icon.getText().toString());
        }
        return out;
    }

    @Test
    public void customSortAgainOpensTheEditorWhoseDraggedOrderIsKept() {
        // The apps are registered in non-alphabetical order, so name order (Camera, Mail, Notes)
        // can be told apart from registration order.
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.camera", "com.example.camera.Shoot", "Camera");
        registerApp(context, "com.example.notes", "com.example.notes.Notes", "Notes");
        Launcher launcher = startLauncher();
        launcher.showAllApps(false, true);
        sortMenu(launcher, 1);
        // 3 is the stored value for custom sort; when custom sort is not yet current, this first
        // pick only stores it, as the null check below confirms.
        assertEquals(3, SettingData.getAppsSort(context));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        DraggableGridViewPagerTestActivity editor = openEditor(launcher);
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), titles(editor));
        // Worked example: moving position 0 to position 2 in [Camera, Mail, Notes] gives [Mail,
        // Notes, Camera], the order the drawer must show below.
        editor.pager.onRearrangeListener.onRearrange(0, 2);
        editor.findViewById(R.id.done).performClick();
        // Done must finish with RESULT_OK and leave the sort mode at custom.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals(3, SettingData.getAppsSort(context));
        // the drawer's next opening shows the stored order; sorting by name again shows that
        launcher.showWorkspace(false);
        // Lets the switch to the workspace finish before the drawer is opened again.
        shadowOf(Looper.getMainLooper()).idle();
        launcher.showAllApps(false, true);
        assertEquals(Arrays.asList("Mail", "Notes", "Camera"), drawer(launcher));
        // Name sort reorders the drawer alphabetically but does not erase the stored custom order.
        sortMenu(launcher, 0);
        assertEquals(Arrays.asList("Camera", "Mail", "Notes"), drawer(launcher));
        // Switches back to custom sort so that the relaunched launcher below starts in it.
        sortMenu(launcher, 1);

        // Next time: the stored order, a new app after it, a hidden app left out.
        registerApp(context, "com.example.abc", "com.example.abc.Main", "Abc");
        // Hidden apps are stored as a semicolon-terminated list of package names; hiding
        // com.example.notes must drop Notes from the editor.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_hidden_apps", "com.example.notes;").commit();
        Launcher again = startLauncher();
        again.showAllApps(false, true);
        // Expected: the stored [Mail, Notes, Camera] minus hidden Notes gives [Mail, Camera], and
        // the newly registered Abc is appended after it rather than sorted in.
        assertEquals(Arrays.asList("Mail", "Camera", "Abc"), titles(openEditor(again)));
    }
}
