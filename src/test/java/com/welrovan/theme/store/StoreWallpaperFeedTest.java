/*
 * Serves wallpaper configs from a temporary folder through a local FileServer and sets the server
 * address property around each test. Each test opens KKStoreTabHostActivity on the WALLPAPER page.
 * It polls the feed's items until both wallpapers arrive, then checks their order, the rows and
 * the detail launch intent. The ordering test also writes a theme config under the served root,
 * calls ThemeConfigService.refresh and records a liked theme through ThemeUtils before the store
 * opens. Its feed order then depends on the liked theme's tags matching wallpaper keywords.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.ServerAddress;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fileserver.FileServer;
import themeinfo.ThemeWallpaperInfo;

/** The store's WALLPAPER page lists the wallpapers the wallpaper store serves; a tap opens that one's detail. */
@RunWith(RobolectricTestRunner.class)
public class StoreWallpaperFeedTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;

    @Before
    public void startServer() throws Exception {
        File file = new File(folder.getRoot(), "wallpaper/wallpaper_config.json");
        file.getParentFile().mkdirs();
        // Two wallpapers, Dune with 4 likes and Lake with 9, in that order.
        Files.write(file.toPath(), ("{\"wallpapers\":[{\"name\":\"Dune\",\"url\":\"\",\"like\":4},"
                + "{\"name\":\"Lake\",\"url\":\"\",\"like\":9}]}").getBytes(StandardCharsets.UTF_8));
        server = new FileServer(folder.getRoot(), 0);
        System.setProperty(ServerAddress.SETTING, server.address());
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerAddress.SETTING);
        server.stop();
    }

    @Test
    public void wallpaperPageListsTheServedWallpapersAndATapOpensItsDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class);
        intent.putExtra(KKStoreTabHostActivity.EXTRA_TAB, "WALLPAPER");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        // The loop runs up to 250 rounds of 20 ms with main-looper idles, about 5 seconds. It
        // stops once both items are present.
        for (int i = 0; i < 250 && store.wallpaperFeed.items.size() < 2; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> names = new ArrayList<>();
        // items is typed as Object, so each entry is cast to ThemeWallpaperInfo to read its name.
        // The served order, Dune then Lake, is expected unchanged.
        for (Object item : store.wallpaperFeed.items) {
            names.add(((ThemeWallpaperInfo) item).name);
        }
        assertEquals(Arrays.asList("Dune", "Lake"), names);

        // The feed fragment's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) store.wallpaperFeed.requireView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        // Child 1 is Lake, so its count reads 9.
        assertEquals("9", ((TextView) second.findViewById(R.id.wp_feed_like_count)).getText().toString());

        // The click goes to the thumbnail inside the row, not to the row itself.
        second.findViewById(R.id.wp_feed_thumbnail).performClick();
        Intent started = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(WallpaperDetailPagerActivity.class.getName(), started.getComponent().getClassName());
        // EXTRA_POSITION carries the tapped index 1, and the default of -1 makes a missing extra
        // fail. EXTRA_WALLPAPERS carries the whole list of 2, not only the tapped item.
        assertEquals(1, started.getIntExtra(WallpaperDetailPagerActivity.EXTRA_POSITION, -1));
        assertEquals(2, ((ArrayList<?>) started.getSerializableExtra(WallpaperDetailPagerActivity.EXTRA_WALLPAPERS)).size());
    }

    /** The tags of a liked theme are the feed's keywords: a wallpaper with one of them comes first. */
    @Test
    public void wallpapersMatchingALikedThemesTagsComeFirst() throws Exception {
        File wallpapers = new File(folder.getRoot(), "wallpaper/wallpaper_config.json");
        // This overwrites the config the @Before wrote. Dune now has the keyword sand and Lake has
        // water.
        Files.write(wallpapers.toPath(), ("{\"wallpapers\":[{\"name\":\"Dune\",\"url\":\"\",\"keywords\":[\"sand\"]},"
                + "{\"name\":\"Lake\",\"url\":\"\",\"keywords\":[\"water\"]}]}").getBytes(StandardCharsets.UTF_8));
        File themes = new File(folder.getRoot(), "theme/Themes/theme_config.json");
        themes.getParentFile().mkdirs();
        // Moss has the tag water, which matches only Lake's keyword.
        Files.write(themes.toPath(), ("{\"themes\":[{\"theme_name\":\"Moss\",\"category_name\":[\"Nature\"],"
                + "\"tag_category\":[\"water\"]}]}").getBytes(StandardCharsets.UTF_8));
        com.welrovan.theme.store.config.ThemeConfigService.refresh(RuntimeEnvironment.getApplication());
        model.ThemeInfo moss = new model.ThemeInfo();
        moss.name = "Moss";
        // Only the name is set on this ThemeInfo before it is recorded as liked. Its tags come
        // from the refreshed config.
        com.welrovan.theme.ThemeUtils.addLiked(RuntimeEnvironment.getApplication(), moss);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KKStoreTabHostActivity.class);
        intent.putExtra(KKStoreTabHostActivity.EXTRA_TAB, "WALLPAPER");
        KKStoreTabHostActivity store = Robolectric.buildActivity(KKStoreTabHostActivity.class, intent).setup().get();
        for (int i = 0; i < 250 && store.wallpaperFeed.items.size() < 2; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Lake comes first although the config lists it second. The size check shows both
        // wallpapers remain, so a match changes the order without filtering.
        assertEquals("Lake", ((ThemeWallpaperInfo) store.wallpaperFeed.items.get(0)).name);
        assertEquals(2, store.wallpaperFeed.items.size());
    }
}
