/*
 * Checks the theme download screen and the detail screen against a local FileServer rooted in a
 * temporary folder. Tests build zips with zip(), point ServerAddress.SETTING at the server and
 * call online() so the storage and network checks pass. Each test stops the server and clears the
 * property in finally. theme() builds a ThemeInfo whose zip URL path is theme/zip/<name>.zip, the
 * same relative path the served zips are written under, and the tests expect files fetched through
 * the local server. Downloads finish after real time passes, so the tests poll with sleeps and
 * main-looper idles until a file or a button state appears.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;

import com.bumptech.glide.e_2;
import com.lib.request.PrefUtils;
import com.lib.request.ServerAddress;

import fileserver.FileServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import model.ThemeInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The download screen's button fetches the theme's zip, unpacks it and its icon pack, and offers Apply. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The arguments alternate an entry name and its text, and each text is stored as UTF-8. An odd
     * count makes the last name lack its text, which throws ArrayIndexOutOfBoundsException. Parent
     * folders are created first, so nested paths such as theme/zip work.
     */
    private static void zip(File file, String... namesAndTexts) throws Exception {
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
    }

    @Test
    public void downloadFetchesAndUnpacksTheThemeAndItsIconPack() throws Exception {
        File root = folder.newFolder();
        // The theme zip carries icon_color_adapter.json whose iconpack_url path,
        // pack/neonpack.zip, is also served. Unpacking the theme therefore leads on to fetching
        // the icon pack.
        zip(new File(root, "theme/zip/Neon.zip"), "wallpaper.jpg", "jpg",
                "icon_color_adapter.json", "{\"iconpack_url\":\"https://cdn.example/pack/neonpack.zip\"}");
        zip(new File(root, "pack/neonpack.zip"), "appfilter.xml", "<resources/>");
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        online();
        try {
            ThemeInfo theme = theme("Neon", 5);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDownloadActivity.class);
            intent.putExtra("theme_data", theme);
            ThemeDownloadActivity screen = Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();

            screen.downloadButton.performClick();
            // The test expects the pack unpacked into a folder named after the zip's base name,
            // neonpack, inside the download folder PrefUtils gives for icon_color_adapter_pack. It
            // waits on appfilter.xml as the end of the whole chain.
            File pack = new File(PrefUtils.getDownloadDir(screen, "icon_color_adapter_pack"), "neonpack/appfilter.xml");
            // The loop polls up to 200 rounds of 50 ms, about 10 seconds.
            for (int i = 0; i < 200 && !pack.isFile(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(new File(e_2.f_2, "Neon.zip").isFile());
            assertTrue(new File(e_2.f_2, "Neon/wallpaper.jpg").isFile());
            assertTrue(new File(e_2.f_2, "Neon/icon_color_adapter.json").isFile());
            // State 2 is the state these tests treat as finished, the one that offers Apply.
            assertEquals(2, screen.downloadButton.downloadState);
            assertTrue(pack.isFile());
        } finally {
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }

    /** Rules: the local like count stays only when it is the server's or one more; a complete zip is not fetched again; % holds on a large size. */
    @Test
    public void likeCountIsReconciledACompleteZipIsKeptAndPercentHoldsOnALargeSize() throws Exception {
        File root = folder.newFolder();
        File served = new File(root, "theme/zip/Dawn.zip");
        zip(served, "wallpaper.jpg", "jpg", "icon_color_adapter.json", "{\"iconpack_url\":\"https://cdn.example/pack/dawnpack.zip\"}");
        zip(new File(root, "pack/dawnpack.zip"), "appfilter.xml", "<resources/>");
        // A copy of the served zip is placed under e_2.f_2 ahead of time with its modified time
        // set to 1000. A fresh download would change that time.
        File kept = new File(e_2.f_2, "Dawn.zip");
        kept.getParentFile().mkdirs();
        java.nio.file.Files.copy(served.toPath(), kept.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        assertTrue(kept.setLastModified(1000L));
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        online();
        try {
            ThemeInfo theme = theme("Dawn", 50);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDownloadActivity.class).putExtra("theme_data", theme);
            // The server says 50 and the local count is 51, exactly one more, so the screen shows
            // the local 51.
            com.welrovan.theme.ThemeUtils.saveLikeCount(RuntimeEnvironment.getApplication(), 51, "Dawn");
            assertEquals("51", Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get().countView.getText().toString());
            // The local 53 is neither 50 nor 51, so the screen falls back to the server's 50.
            com.welrovan.theme.ThemeUtils.saveLikeCount(RuntimeEnvironment.getApplication(), 53, "Dawn");
            ThemeDownloadActivity screen = Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();
            assertEquals("50", screen.countView.getText().toString());

            screen.downloadButton.performClick();
            File pack = new File(PrefUtils.getDownloadDir(screen, "icon_color_adapter_pack"), "dawnpack/appfilter.xml");
            for (int i = 0; i < 200 && !pack.isFile(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, screen.downloadButton.downloadState);
            // The time is still 1000, so the kept zip was not fetched again, yet the next line
            // shows it was still unpacked.
            assertEquals(1000L, kept.lastModified());
            assertTrue(new File(e_2.f_2, "Dawn/wallpaper.jpg").isFile());

            // This session is built only to drive the progress display, with null as its last
            // argument.
            handlers.ThemeDownloadSession session = new handlers.ThemeDownloadSession(screen, theme.zipUrl, e_2.f_2, null);
            // The total is 100 MiB as a long, and 60 << 20 is 62914560 bytes. Multiplying that by
            // 100 in int would give 6291456000, past the int limit of 2147483647, so reading 60
            // shows the percentage survives that size.
            session.totalBytes = 100L << 20;
            handlers.ThemeDownloadSession.postProgress(session, new Integer[]{60 << 20});
            shadowOf(Looper.getMainLooper()).idle();
            // 60 MiB of 100 MiB gives 60.
            assertEquals(60, screen.downloadButton.progress);
        } finally {
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }

    /** The like button counts on from the count the screen shows: a served 30 gives 31, a second tap 30. */
    @Test
    public void likeButtonCountsOnFromTheShownCount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDownloadActivity.class).putExtra("theme_data", theme("Moss", 30));
        ThemeDownloadActivity screen = Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();
        // No local count is saved for Moss in this test, so the served 30 shows as it is.
        assertEquals("30", screen.countView.getText().toString());
        // Each tap on actionLayout toggles the like: 30 becomes 31, then 30 again. The third tap
        // leaves the theme liked at 31 for the reopened screen.
        screen.actionLayout.performClick();
        assertEquals("31", screen.countView.getText().toString());
        screen.actionLayout.performClick();
        assertEquals("30", screen.countView.getText().toString());
        screen.actionLayout.performClick();
        // opened again, the screen shows the like it was left with
        ThemeDownloadActivity again = Robolectric.buildActivity(ThemeDownloadActivity.class, intent).setup().get();
        assertTrue(again.liked);
        assertEquals("31", again.countView.getText().toString());
    }

    /** The detail screen fetches a zip on the store's host from the file server and, unpacked, offers Apply; a zip the server lacks shows that the download failed. */
    @Test
    public void detailScreenDownloadsFromTheServerThenOffersApplyOrShowsAFailure() throws Exception {
        File root = folder.newFolder();
        zip(new File(root, "theme/zip/Aqua.zip"), "wallpaper.jpg", "jpg");
        FileServer server = new FileServer(root, 0);
        System.setProperty(ServerAddress.SETTING, server.address());
        online();
        try {
            // Aqua is served; Gone has no zip on the server, so its fetch fails.
            for (String name : new String[]{"Aqua", "Gone"}) {
                ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("theme_data", theme(name, 1))).setup().get();
                DownLoadButton button = detail.binding.downloadButton;
                button.performClick();
                // The loop keeps polling while the state is not 0 or the text still reads
                // Download, unless the state is 2. It ends on state 2, or on state 0 with the text
                // changed away from Download, which is the failure case.
                for (int i = 0; i < 200 && (button.downloadState != 0 || button.getText().toString().equals("Download")) && button.downloadState != 2; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                if (name.equals("Aqua")) {
                    assertEquals("Apply", button.getText().toString());
                    assertTrue(new File(e_2.f_2, "Aqua/wallpaper.jpg").isFile());
                } else {
                    assertEquals(detail.getString(R.string.theme_detail_download_failed), button.getText().toString());
                }
            }
        } finally {
            server.stop();
            System.clearProperty(ServerAddress.SETTING);
        }
    }

    /** A theme whose config gives no zip address: the button shows that the download failed. */
    @Test
    public void detailScreenWithoutAZipAddressShowsAFailure() throws Exception {
        online();
        ThemeInfo theme = theme("NoZip", 1);
        // The empty zip URL replaces the one theme() set.
        theme.zipUrl = "";
        ThemeDetailActivity detail = Robolectric.buildActivity(ThemeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("theme_data", theme)).setup().get();
        DownLoadButton button = detail.binding.downloadButton;
        button.performClick();
        // The loop polls up to 100 rounds of 50 ms until the button returns to state 0.
        for (int i = 0; i < 100 && button.downloadState != 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(detail.getString(R.string.theme_detail_download_failed), button.getText().toString());
    }

    /** The phone has its storage mounted and is online. */
    private static void online() {
        // The shadow environment reports external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are attached to the active network, so a lookup through
        // getActiveNetwork sees internet access.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
    }

    /** A theme as the category grid hands it to the download screen. */
    private static ThemeInfo theme(String name, int likes) {
        ThemeInfo theme = new ThemeInfo();
        theme.name = name;
        // savePath is e_2.f_2, the folder where the download tests check for the zip and its
        // unpacked files.
        theme.savePath = e_2.f_2;
        // Only the path after the host matters to the tests: theme/zip/<name>.zip is the relative
        // path the served zips are written to.
        theme.zipUrl = "https://cdn.example/theme/zip/" + name + ".zip";
        theme.zipSize = 0.1;
        theme.likeCount = likes;
        theme.packageName = "com.welrovan.theme." + name;
        return theme;
    }
}
