/*
 * Tests the wallpaper detail pager's download button against a PNG served from a temporary folder.
 * The Intent carries a one-element wallpaper list and position 0; after setup the first page's
 * view holder is taken from the pager's inner RecyclerView to reach its DownloadProgressButton.
 * The first click starts the download: state 1, loading view shown, and a DownloadProgressListener
 * registered under the wallpaper's URL. The test polls until state 3 and Dune.png exists in
 * WallpaperSetActivity's folder, then a second click must start WallpaperSetActivity with the same
 * wallpaper.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.views.DownloadProgressButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.handlers.DownloadProgressListener;
import download.ProgressRegistry;
import fileserver.FileServer;
import themeinfo.ThemeWallpaperInfo;
import wallpaperadapter.PreviewViewHolder;

/** On a wallpaper's detail page, Download loads the served wallpaper and keeps it; a second tap sets it. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailDownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadLoadsAndKeepsTheWallpaperThenTheButtonSetsIt() throws Exception {
        File png = new File(folder.getRoot(), "wallpaper/dune.png");
        png.getParentFile().mkdirs();
        // A 40 by 80 solid blue PNG under wallpaper/, served at the server address plus
        // /wallpaper/dune.png.
        Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        FileServer server = new FileServer(folder.getRoot(), 0);
        // The finally block stops the server even when an assertion fails.
        try {
            ArrayList<ThemeWallpaperInfo> list = new ArrayList<>();
            ThemeWallpaperInfo info = new ThemeWallpaperInfo();
            info.name = "Dune";
            info.url = server.address() + "/wallpaper/dune.png";
            list.add(info);
            // The Intent as the WALLPAPER page's tap sends it (ItemClickHandler).
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailPagerActivity.class);
            intent.putExtra(WallpaperDetailPagerActivity.EXTRA_WALLPAPERS, list);
            intent.putExtra(WallpaperDetailPagerActivity.EXTRA_POSITION, 0);
            WallpaperDetailPagerActivity activity = Robolectric.buildActivity(WallpaperDetailPagerActivity.class, intent).setup().get();
            // Idling lets the pager attach and bind its first page, so the view holder lookup
            // below finds position 0.
            shadowOf(Looper.getMainLooper()).idle();
            // The pager's first child is its RecyclerView, which is where the page view holders
            // live.
            RecyclerView pages = (RecyclerView) activity.getBinding().wallpaperPager.getChildAt(0);
            PreviewViewHolder page = (PreviewViewHolder) pages.findViewHolderForAdapterPosition(0);
            DownloadProgressButton button = page.header.binding.downloadButton;

            button.performClick();
            assertEquals(1, button.state);
            assertEquals(View.VISIBLE, page.previewItem.getBinding().loadingView.getVisibility());
            assertTrue(ProgressRegistry.listeners.get(info.url) instanceof DownloadProgressListener);

            // The kept file takes the wallpaper's name, Dune, plus .png.
            File kept = new File(WallpaperSetActivity.wallpaperDir(), "Dune.png");
            // Up to 200 passes of 20 ms, about 4 seconds, draining the looper so progress
            // callbacks run, until the button reaches state 3 and the file is on disk.
            for (int i = 0; i < 200 && (button.state != 3 || !kept.exists()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(3, button.state);
            assertTrue(page.previewItem.getLoaded());
            assertTrue(kept.exists());

            // In state 3 the same button opens the set screen instead of downloading again;
            // getNextStartedActivity reads the Intent it sent.
            button.performClick();
            Intent set = shadowOf(activity).getNextStartedActivity();
            assertEquals(WallpaperSetActivity.class.getName(), set.getComponent().getClassName());
            assertEquals("Dune", ((ThemeWallpaperInfo) set.getSerializableExtra(WallpaperSetActivity.EXTRA_WALLPAPER)).name);
        } finally {
            server.stop();
        }
    }
}
