package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The open animation's listener (Folder$10 0) says the grid's size; the first open of the toolbox folder
 * points at its first app with a ring that then goes (Folder$10 1, RemoveViewTask), and its tip is not due any more.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolboxFolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the folder on the first cell and returns what came and went on its grid ("+ring", "-ring") while it opened. */
    private static List<String> openAndWatchTheGrid(Launcher launcher) {
        List<String> events = new ArrayList<>();
        ((CellLayout) launcher.getWorkspace().getChildAt(0)).getChildAt(0, 0).performClick();
        launcher.getOpenFolder().mContent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof SearchRingView) events.add("+ring");
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child instanceof SearchRingView) events.add("-ring");
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return events;
    }

    @Test
    public void theToolboxFolderPointsAtItsFirstAppOnce() {
        registerApp(context, "com.example.calc", "com.example.calc.Main", "Calculator");
        StartLauncher.storeFirstScreen(context);
        StartLauncher.storeFavorite(context, 10, context.getString(R.string.toolbox_title), null,
                LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        StartLauncher.storeFavorite(context, 11, "Calculator", "com.example.calc/.Main", 10, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = startLauncher();

        // the first open: the ring comes over the first app and goes when its animation ends
        assertEquals(Arrays.asList("+ring", "-ring"), openAndWatchTheGrid(launcher));
        Folder folder = launcher.getOpenFolder();
        assertEquals(Folder.STATE_OPEN, folder.getState());
        assertEquals(context.getString(R.string.folder_grid_description, FolderIcon.PREVIEW_GRID, FolderIcon.PREVIEW_GRID),
                folder.mContent.getContentDescription());
        assertEquals(1, folder.mContent.getChildCount());
        // the folder's panel, cleared while it opened, shows again
        assertEquals(0xCC303840, ((android.graphics.drawable.ColorDrawable) folder.getBackground()).getColor());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("first_show_toolbox_tip", true));

        // the second open shows no ring
        launcher.closeFolder();
        assertEquals(Arrays.asList(), openAndWatchTheGrid(launcher));
    }
}
