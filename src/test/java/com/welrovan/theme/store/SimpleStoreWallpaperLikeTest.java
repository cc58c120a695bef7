/*
 * Serves a one-wallpaper config from a temporary folder through a local FileServer and points the
 * app at it through the ServerAddress.SETTING system property. The test then opens
 * SimpleStoreActivity, switches to its second tab and waits until the wallpaper feed fills. It
 * checks each like click against both the shown count and the favorite state in ThemeUtils. The
 * @Before and @After pair keeps the property set only while the server runs.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.ServerAddress;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.view.WallpaperFeedView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.store2.WallpaperFragment;
import fileserver.FileServer;

/** The simple store's wallpaper tab lists the served wallpapers; the like icon and the likes row toggle a like. */
@RunWith(RobolectricTestRunner.class)
public class SimpleStoreWallpaperLikeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;

    @Before
    public void startServer() throws Exception {
        // The config sits at wallpaper/wallpaper_config.json under the served root and holds a
        // single wallpaper, Dune, with 4 likes.
        File file = new File(folder.getRoot(), "wallpaper/wallpaper_config.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "{\"wallpapers\":[{\"name\":\"Dune\",\"url\":\"\",\"like\":4}]}".getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port, and address() reports the one chosen. The
        // property set next points requests at that address.
        server = new FileServer(folder.getRoot(), 0);
        System.setProperty(ServerAddress.SETTING, server.address());
    }

    @After
    public void stopServer() {
        // The property is cleared before the server stops, so later tests do not reach a closed
        // port.
        System.clearProperty(ServerAddress.SETTING);
        server.stop();
    }

    @Test
    public void wallpaperTabLikeIconAndLikesRowToggleTheLike() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleStoreActivity.class);
        SimpleStoreActivity store = Robolectric.buildActivity(SimpleStoreActivity.class, intent).setup().get();
        store.findViewById(R.id.simple_store_tab_2).performClick();
        WallpaperFragment page = (WallpaperFragment) store.getSupportFragmentManager().findFragmentById(R.id.simple_store_container);
        WallpaperFeedView feed = (WallpaperFeedView) page.mFeedView;
        // The feed result arrives after real time passes. The loop runs up to 250 rounds of
        // sleeping 20 ms and idling the main looper, about 5 seconds, and stops as soon as the
        // list holds any wallpaper.
        for (int i = 0; i < 250 && feed.getWallpapers().isEmpty(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The RecyclerView comes from the feed's binding. It needs the exact measure and layout
        // below before its row exists.
        RecyclerView list = feed.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getChildCount());
        View item = list.getChildAt(0);
        TextView count = item.findViewById(R.id.wp_feed_like_count);
        // The count shows the served like value of 4.
        assertEquals("4", count.getText().toString());

        // The like icon raises 4 to 5 and marks Dune as a favorite.
        item.findViewById(R.id.wp_feed_like_icon).performClick();
        assertEquals("5", count.getText().toString());
        assertTrue(ThemeUtils.isFavorite(store, "Dune"));

        // The surrounding like layout undoes it, 5 back to 4, so the icon and the row toggle the
        // same like state.
        item.findViewById(R.id.wp_feed_like_layout).performClick();
        assertEquals("4", count.getText().toString());
        assertFalse(ThemeUtils.isFavorite(store, "Dune"));
    }
}
