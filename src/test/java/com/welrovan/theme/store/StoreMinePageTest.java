/*
 * Opens KKStoreTabHostActivity on the MINE page and checks its fragment's tab views after idling
 * the main looper. The first test records how many own wallpapers the wallpapers tab lists. It
 * then writes a PNG into WallpaperSetActivity.wallpaperDir() and sends the mine data change
 * broadcast, expecting the list to grow by exactly that file. The second test checks that the
 * current theme extra moves both the tab strip and the view pager. The third saves a wallpaper,
 * taps its grid cell and the first cell, and checks the activities started for a result.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;

/** The store's MINE page: its wallpapers tab lists the own wallpapers, and a mine-data broadcast reloads it. */
@RunWith(RobolectricTestRunner.class)
public class StoreMinePageTest {
    @Test
    public void mineWallpapersTabReloadsOnAMineDataChange() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class);
        intent.putExtra(KKStoreTabHostActivity.EXTRA_TAB, "MINE");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        app.store2.MineFragment mine = store.mineFragment;
        // requireView throws when the fragment has no view, so the test checks the fragment is
        // added first.
        assertTrue(mine.isAdded());
        View root = mine.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        // The page has four tab views, and index 1 is the wallpapers tab.
        assertEquals(4, mine.getTabViews().size());
        WallpaperLocalView wallpapers = (WallpaperLocalView) mine.getTabViews().get(1);
        // The count is taken before the file is written. This keeps the check valid even when the
        // shared directory already holds files from other tests.
        int before = wallpapers.wallpaperPaths.size();

        File dir = WallpaperSetActivity.wallpaperDir();
        dir.mkdirs();
        // nanoTime keeps the file name unique among files left in the same directory.
        File added = new File(dir, "mine_test_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(added)) {
            // A 4 by 4 bitmap compressed as PNG is enough to make a valid image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only the broadcast triggers the reload; the test never touches the view. Idling delivers
        // it to the receiver.
        store.sendBroadcast(new Intent("action_mine_data_change"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // wallpaperPaths holds absolute paths, so the new file is matched by getAbsolutePath.
        assertEquals(before + 1, wallpapers.wallpaperPaths.size());
        assertTrue(wallpapers.wallpaperPaths.contains(added.getAbsolutePath()));
    }

    /** EXTRA_CURRENT_THEME 3 opens the MINE page on its icon packs, tab and pager alike. */
    @Test
    public void currentThemeExtraOpensTheIconPacksPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class)
                .putExtra(KKStoreTabHostActivity.EXTRA_TAB, "MINE").putExtra(KKStoreTabHostActivity.EXTRA_CURRENT_THEME, 3);
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The same position 3 must show in the tab strip's selectedPosition and in the pager's
        // current item.
        assertEquals(3, store.mineFragment.getBinding().tabs.selectedPosition);
        assertEquals(3, store.mineFragment.getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void tappingAnOwnWallpaperOpensItsFullImageInTheSetWallpaperScreen() throws Exception {
        String name = "tap_test_" + System.nanoTime();
        // The saved file is looked up below as name plus .png in the wallpaper directory.
        WallpaperSetActivity.saveWallpaperBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class);
        intent.putExtra(KKStoreTabHostActivity.EXTRA_TAB, "MINE");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = store.mineFragment.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2000);
        WallpaperLocalView wallpapers = (WallpaperLocalView) store.mineFragment.getTabViews().get(1);
        File dir = WallpaperSetActivity.wallpaperDir();
        // One is added because grid position 0 is the gallery cell, so the path at list index i
        // shows at position i+1. If the path is absent, indexOf gives -1, the position becomes 0
        // and the next assert fails.
        int position = wallpapers.wallpaperPaths.indexOf(new File(dir, name + ".png").getAbsolutePath()) + 1;
        assertTrue(position > 0);

        // A cell freshly built by the adapter's getView is passed with its position, which runs
        // the grid's item click listener for that wallpaper.
        wallpapers.gridView.performItemClick(wallpapers.adapter.getView(position, null, wallpapers.gridView), position, position);
        org.robolectric.shadows.ShadowActivity.IntentForResult started =
                Shadows.shadowOf(store).getNextStartedActivityForResult();
        assertEquals(WallpaperSetActivity.class.getName(), started.intent.getComponent().getClassName());
        // The started intent points at name plus .jpg in the same directory, and the next line
        // checks that this file exists.
        assertEquals(android.net.Uri.fromFile(new File(dir, name + ".jpg")), started.intent.getData());
        assertTrue(new File(dir, name + ".jpg").exists());

        // The gallery cell asks for own images.
        wallpapers.gridView.performItemClick(wallpapers.adapter.getView(0, null, wallpapers.gridView), 0, 0);
        started = Shadows.shadowOf(store).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.intent.getAction());
        assertEquals("image/*", started.intent.getType());
        // Request code 1 is the code the picked image comes back with.
        assertEquals(1, started.requestCode);
    }
}
