/*
 * One Robolectric test checks that tapping a desktop folder starts an open animation that grows
 * the folder out of its icon. The checks made right after the click, before the looper runs, see
 * the first frame: the folder is scaled down and shifted up and to the left, toward its icon at
 * cell 0,0. After 1000 ms of looper time the folder is open at scale 1, with no translation and
 * full alpha.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LC: a tapped folder grows out of its icon (Folder$16 0): small and at the icon's place at first, full size in the middle at the end. */
@RunWith(RobolectricTestRunner.class)
public class FolderOpenAnimationTest {
    /**
     * Apps and rows written through this context are what the launcher started afterwards loads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theFolderGrowsFromItsIconToTheMiddle() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        StartLauncher.storeFirstScreen(context);
        // the folder's icon is on the top-left cell, away from the middle where the folder opens
        StartLauncher.storeFavorite(context, 10, "Work", null, LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_FOLDER);
        // Mail is stored inside folder 10, so the folder has something to show when it opens.
        StartLauncher.storeFavorite(context, 11, "Mail", "com.example.mail/.Inbox", 10, 0, 0, LauncherSettings.Favorites.ITEM_TYPE_APPLICATION);
        Launcher launcher = startLauncher();
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(0);

        page.getChildAt(0, 0).performClick();
        Folder folder = launcher.getOpenFolder();
        // No looper time has passed yet, so these values are the first frame; the bounds 0.9 and
        // -10 px are loose on purpose, and a negative translation points left and up, toward cell
        // 0,0.
        assertTrue("starts smaller: " + folder.getScaleX(), folder.getScaleX() < 0.9f);
        assertTrue("starts towards the icon (left): " + folder.getTranslationX(), folder.getTranslationX() < -10f);
        assertTrue("starts towards the icon (up): " + folder.getTranslationY(), folder.getTranslationY() < -10f);

        // 1000 ms covers the whole open animation, after which the folder reports STATE_OPEN.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Folder.STATE_OPEN, folder.getState());
        assertEquals(1f, folder.getScaleX(), 0.001f);
        assertEquals(1f, folder.getScaleY(), 0.001f);
        assertEquals(0f, folder.getTranslationX(), 0.001f);
        assertEquals(0f, folder.getTranslationY(), 0.001f);
        assertEquals(1f, folder.getAlpha(), 0.001f);
    }
}
