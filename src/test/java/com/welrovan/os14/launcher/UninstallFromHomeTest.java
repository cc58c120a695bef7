/*
 * Tests uninstalling an app from its home-screen icon. The test stores one Notes favorite on the
 * first page, then starts and settles the launcher and finds the icon through the model's id map.
 * pickUp long-presses the icon and finds the delete target among the drag layer's children.
 * Clicking that target must start ACTION_DELETE for the package. After each pause and resume, the
 * test checks the workspace view and the favorites table: both stay unchanged while the package is
 * still installed, and both are cleared once it is deleted.
 */
package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * An app icon picked up in the overview and dropped on "Uninstall" goes to the system's uninstaller; when the home screen shows
 * again (LauncherModel12 1) the pages keep the icon if the app stayed, and drop it and its row if it went.
 */
@RunWith(RobolectricTestRunner.class)
public class UninstallFromHomeTest {

    private static DeleteDropTarget pickUp(Launcher launcher, View icon) {
        // The long press comes first because the drag layer is searched for the target only after
        // it.
        icon.performLongClick();
        ViewGroup dragLayer = launcher.getDragLayer();
        for (int i = 0; i < dragLayer.getChildCount(); i++) {
            if (dragLayer.getChildAt(i) instanceof DeleteDropTarget) return (DeleteDropTarget) dragLayer.getChildAt(i);
        }
        throw new AssertionError("no drop target");
    }

    private static int rows(Context context) {
        // Counts every favorites row with no filter; try-with-resources closes the cursor even if
        // getCount throws.
        try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void theIconStaysWhenTheAppStaysAndGoesWithTheApp() {
        Context context = RuntimeEnvironment.getApplication();
        StartLauncher.registerApp(context, "com.example.notes", "com.example.notes.Notes", "Notes");
        StartLauncher.storeFirstScreen(context);
        StartLauncher.storeFavorite(context, 7, "Notes", "com.example.notes/.Notes",
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        // Builds its own controller, unlike startLauncher, so that pause and resume can be driven
        // later.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        StartLauncher.settle();
        Launcher launcher = controller.get();
        // Id 7 is the _ID given to storeFavorite just above.
        View icon = launcher.getWorkspace().getViewForTag(LauncherModel.sBgDataModel.itemsIdMap.get(7));
        assertNotNull(icon);
        launcher.getWorkspace().getChildAt(0).performLongClick(); // the overview (edit) mode

        DeleteDropTarget target = pickUp(launcher, icon);
        assertEquals("Uninstall", target.getText().toString());
        target.performClick();
        Intent uninstall = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        // The package is still registered, so the resume must leave both the view and the row in
        // place.
        controller.pause().resume(); // the user cancelled
        assertSame(icon, launcher.getWorkspace().getViewForTag(icon.getTag()));
        assertEquals(1, rows(context));

        pickUp(launcher, icon).performClick();
        // Removes the package from the shadow package manager, so the next resume finds the app
        // gone.
        shadowOf(context.getPackageManager()).deletePackage("com.example.notes");
        controller.pause().resume();
        // A null parent means the icon view was taken off its page.
        assertNull(icon.getParent());
        assertEquals(0, rows(context));
    }
}
