/*
 * Tests the theme tab screen against a config served from a temporary folder: the Latest page
 * lists themes in the Latest category, page 1 shows the category names, and a tap on the second
 * tab switches pages once its ripple finishes. Setup writes theme/Themes/theme_config.json, starts
 * a FileServer there, stores its address in ServerAddress.SETTING and refreshes
 * ThemeConfigService; teardown clears the property and stops the server. The latest helper
 * rewrites that same file, refreshes and builds a fresh screen, which is how the sort-order and
 * missing-field rules are checked. The last test points the app at a stopped server and deletes
 * the kept config to reach the timeout toast.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lib.request.ServerAddress;
import com.welrovan.theme.store.config.ThemeConfigService;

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
import java.util.concurrent.TimeUnit;

import fileserver.FileServer;
import model.ThemeInfo;

/** The theme store's tab screen shows the served themes on its Latest page and its categories on page 1. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTabTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FileServer server;

    private static String theme(String name, String category) {
        return "{\"theme_name\":\"" + name + "\",\"category_name\":[\"" + category + "\"],\"tag_category\":[]}";
    }

    @Before
    public void startServer() throws Exception {
        File file = new File(folder.getRoot(), "theme/Themes/theme_config.json");
        file.getParentFile().mkdirs();
        // Two of the three themes are in Latest (Neon, Dusk) and one in Nature, so the Latest page
        // should hold two themes and the categories should be Latest and Nature.
        String json = "{\"themes\":[" + theme("Neon", "Latest") + "," + theme("Moss", "Nature") + ","
                + theme("Dusk", "Latest") + "]}";
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        server = new FileServer(folder.getRoot(), 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        // The config service is one object per process: another test may have loaded a config.
        ThemeConfigService.refresh(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        System.clearProperty(ServerAddress.SETTING);
        server.stop();
    }

    @Test
    public void latestPageListsTheServedThemesAndTheSecondTabShowsTheCategories() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeTabActivity.class);
        ThemeTabActivity screen = Robolectric.buildActivity(ThemeTabActivity.class, intent).setup().get();

        // Two tabs in the strip, and the pager starts on page 0, the Latest page.
        assertEquals(2, screen.tabStrip.getChildCount());
        assertEquals(0, screen.viewPager.getCurrentItem());
        List<String> latest = new ArrayList<>();
        for (ThemeInfo info : screen.latestView.getThemes()) {
            latest.add(info.name);
        }
        // The names are sorted before comparing because the shown order depends on the sort rule,
        // which this test does not pin down.
        latest.sort(null);
        assertEquals(Arrays.asList("Dusk", "Neon"), latest);
        // The Latest view's adapter must be the one actually attached to its RecyclerView, and it
        // holds the same two themes.
        assertSame(screen.latestView.getAdapter(), screen.latestView.getRecyclerView().getAdapter());
        assertEquals(2, screen.latestView.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Latest", "Nature"), screen.categoryView.names);

        // A tap on the second tab: its ripple runs to the end, then its listener selects page 1.
        ThemeTabItem tab = (ThemeTabItem) screen.tabStrip.getChildAt(1);
        RippleView ripple = tab.findViewById(R.id.adWidget);
        // The ripple is sized 200 by 80 so the tap point (100, 40) lies inside it; each loop pass
        // draws a frame and advances the looper by frameRate, for at most 40 frames, until the
        // screen reports page 1.
        ripple.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        ripple.layout(0, 0, 200, 80);
        ripple.animateRipple(100, 40);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40 && screen.currentPage != 1; i++) {
            ripple.draw(canvas);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(ripple.frameRate, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, screen.currentPage);
        assertEquals(1, screen.viewPager.getCurrentItem());
        // pages is indexed by pager position; position 1 must be the category view.
        assertSame(screen.categoryView, screen.pages.get(screen.viewPager.getCurrentItem()));
    }

    /**
     * Rewrites the served config with the given theme objects, refreshes the service so it fetches
     * again, opens a new screen and returns the Latest names in the order shown, unsorted.
     */
    private List<String> latest(String themes) throws Exception {
        Files.write(new File(folder.getRoot(), "theme/Themes/theme_config.json").toPath(),
                ("{\"themes\":[" + themes + "]}").getBytes(StandardCharsets.UTF_8));
        ThemeConfigService.refresh(RuntimeEnvironment.getApplication());
        ThemeTabActivity screen = Robolectric.buildActivity(ThemeTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeTabActivity.class)).setup().get();
        List<String> names = new ArrayList<>();
        for (ThemeInfo info : screen.latestView.getThemes()) {
            names.add(info.name);
        }
        return names;
    }

    /** Rule (the sort orders, theme_latest_sort): 0 = themes with a liked theme's tag first, then the newest id; 2 = the most liked first. */
    @Test
    public void latestFollowsTheChosenSortOrder() throws Exception {
        // Neon has id 1, 5 likes and the tag dark; Dusk has id 2 and 9 likes; Sun has id 3 and 1
        // like; only Neon has a tag.
        String themes = "{\"theme_name\":\"Neon\",\"theme_id\":1,\"theme_like\":5,\"category_name\":[\"Latest\"],\"tag_category\":[\"dark\"]},"
                + "{\"theme_name\":\"Dusk\",\"theme_id\":2,\"theme_like\":9,\"category_name\":[\"Latest\"],\"tag_category\":[]},"
                + "{\"theme_name\":\"Sun\",\"theme_id\":3,\"theme_like\":1,\"category_name\":[\"Latest\"],\"tag_category\":[]}";
        // Marks Neon as liked, in the theme preference file rather than the store preference file
        // used for the sort order.
        RuntimeEnvironment.getApplication().getSharedPreferences(com.welrovan.theme.ThemeUtils.PREF_FILE, 0).edit()
                .putStringSet("liked_themes", java.util.Collections.singleton("Neon")).commit();
        // With no sort order saved, Neon comes first because it carries the liked theme's tag,
        // then Sun (id 3) before Dusk (id 2) by newest id.
        assertEquals(Arrays.asList("Neon", "Sun", "Dusk"), latest(themes));
        // Sort order 2 ranks by likes, highest first: Dusk 9, Neon 5, Sun 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("store_pref_file", 0).edit().putInt("theme_latest_sort", 2).commit();
        assertEquals(Arrays.asList("Dusk", "Neon", "Sun"), latest(themes));
    }

    /** Rule: category_name is required; a theme without it leaves the Latest page empty. */
    @Test
    public void aThemeWithoutCategoryNameLeavesLatestEmpty() throws Exception {
        // Neon alone is valid, yet the Moss entry without category_name leaves the whole list
        // empty rather than just being dropped.
        assertEquals(Arrays.asList(), latest(theme("Neon", "Latest") + ",{\"theme_name\":\"Moss\",\"tag_category\":[]}"));
    }

    /** Rule: with the store server stopped (and no config kept), a refresh of the empty Latest page ends in the timeout toast. */
    @Test
    public void aStoppedServerGivesTheTimeoutToast() throws Exception {
        // A server started on a fresh empty folder and stopped at once yields an address nothing
        // answers on.
        FileServer stopped = new FileServer(folder.newFolder(), 0);
        stopped.stop();
        System.setProperty(ServerAddress.SETTING, stopped.address());
        // Reports the active network as having internet capability, so the unreachable server is
        // the only thing that fails.
        android.net.ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        // Deleting the kept config file removes the last loaded themes to fall back on, so the
        // Latest page starts empty.
        ThemeConfigService.configFile(RuntimeEnvironment.getApplication()).delete();
        ThemeConfigService.refresh(RuntimeEnvironment.getApplication());
        ThemeTabActivity screen = Robolectric.buildActivity(ThemeTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeTabActivity.class)).setup().get();
        assertEquals(0, screen.latestView.getThemes().size());
        // The installed-theme broadcast, sent only to this app's package, is what starts the
        // refresh of the empty page.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.welrovan.themeaction_installed_theme")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // idle delivers the broadcast; idleFor then moves the main looper's clock 5 seconds ahead
        // so work posted with a delay up to that long, such as the timeout, runs.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals("Time out, please check later", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
