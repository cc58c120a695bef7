/*
 * Drives the live-effect preview screen under Robolectric to check what its listeners persist. One
 * test hands a bitmap straight to WallpaperSaveTarget, then checks the written file and the change
 * broadcast. The other serves wallpaper files from a temporary folder through a FileServer and
 * points the request layer at it with a system property. It then walks the whole path:
 * TopSitesTask hands the store list its wallpapers, a row tap starts the preview, and the download
 * button, the sliders and the apply button each write preferences or a settings file. The property
 * is cleared and the server stopped in finally, so a failed assert does not leave later tests
 * pointed at a stopped server.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.theme.store.LiveWallpaper;
import com.welrovan.theme.store.LiveWallpaperActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live-effect preview screen (the library's stand-in) and the app's listeners it holds. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperPreviewTest {
    @Test
    public void loadedPreviewIsSavedAndTheWallpaperReloads() {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        // WallpaperSaveTarget takes the file name from the activity's item, so the item must be
        // set before onResourceReady; aurora.png then ends up at live_wallpaper/aurora.png.
        activity.wallpaperItem = new WallpaperItem();
        activity.wallpaperItem.name = "aurora.png";
        new WallpaperSaveTarget(activity).onResourceReady(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null);

        assertTrue(activity.wallpaperItem.imagePath.endsWith("live_wallpaper/aurora.png"));
        assertTrue(new File(activity.wallpaperItem.imagePath).length() > 0);
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, so broadcasts sent earlier while the activity was
        // set up do not affect the result.
        assertEquals("action_changed_live_wallpaper_items", sent.get(sent.size() - 1).getAction());
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A tap on a wallpaper of the store's live-wallpaper list opens its preview; its download saves the
     * file list and version, the parallax slider saves the sensitivity and broadcasts it, the video speed is saved;
     * "set" keeps it as the live wallpaper.
     */
    @Test
    public void fromTheLiveWallpaperListTheDownloadAndTheSlidersSave() throws Exception {
        File root = folder.newFolder();
        new File(root, "live/aurora").mkdirs();
        java.nio.file.Files.write(new File(root, "live/aurora/1.png").toPath(), new byte[] {1, 2, 3});
        fileserver.FileServer server = new fileserver.FileServer(root, 0);
        // The request layer reads its server address from this property, so it must be set before
        // any activity that loads is built.
        System.setProperty(com.lib.request.ServerAddress.SETTING, server.address());
        try {
            android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
            LiveWallpaperActivity list = Robolectric.buildActivity(LiveWallpaperActivity.class,
                    new Intent(context, LiveWallpaperActivity.class)).setup().get();
            // The store's loader hands the screen its wallpapers (TopSitesTask as its WallpaperLoadListener).
            LiveWallpaper aurora = new LiveWallpaper();
            aurora.name = "aurora";
            aurora.version = 3;
            aurora.imageUrls = new String[] {"https://api.example/live/aurora/1.png"};
            aurora.imageNames = new String[] {"1.png"};
            aurora.videoUrl = "https://api.example/live/aurora/aurora.mp4";
            new app.ads.TopSitesTask(list, 0).setWallpapers(new ArrayList<>(Arrays.asList(aurora)), new ArrayList<>());
            // The list is found by position, as the second child of the content root's first
            // child, so a change to that layout breaks this lookup.
            RecyclerView rows = (RecyclerView) ((ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            // Measure and layout are run by hand so the RecyclerView binds its first row; without
            // them findViewHolderForAdapterPosition finds no holder to click.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Under Robolectric the row tap only records the started intent; building the preview
            // from that intent gives the screen the tapped wallpaper.
            PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

            // With the effect preview on, the loaded files show there and the image preview hides.
            preview.showEffectPreview = true;
            preview.progressButton.performClick();
            // The download finishes on its own, so the loop sleeps and drains the main looper
            // until isLoading clears, giving up after at most 100 × 20 ms = 2 s.
            for (int i = 0; i < 100 && preview.isLoading; i++) {
                Thread.sleep(20);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            android.content.SharedPreferences prefs = com.bumptech.glide.e_2.r(preview);
            // The saved file list is each name followed by a semicolon, so the single image gives
            // "1.png;".
            assertEquals("1.png;", prefs.getString("pref_wallpaper_file_list_aurora", null));
            assertEquals(3, prefs.getInt("pref_wallpaper_version_aurora", 0));
            assertEquals(View.GONE, preview.imagePreviewView.getVisibility());
            assertEquals(View.VISIBLE, preview.effectPreviewView.getVisibility());
            // The downloaded pictures are the preview's images (not an effect's files).
            assertEquals(Arrays.asList(new File(com.bumptech.glide.g.e0(preview, "aurora"), "1.png").getPath()), preview.imagePreviewView.imageFiles);

            SeekBar.OnSeekBarChangeListener parallax = shadowOf(preview.parallaxXBar).getOnSeekBarChangeListener();
            // Progress 40 on the bar becomes a sensitivity of 0.4, which is written to the
            // preferences when tracking stops.
            parallax.onProgressChanged(preview.parallaxXBar, 40, true);
            parallax.onStopTrackingTouch(preview.parallaxXBar);
            assertEquals(0.4f, prefs.getFloat("parallax_wallpaper_sensitivity_x", 0f), 1e-6);
            List<Intent> sent = shadowOf(preview.getApplication()).getBroadcastIntents();
            assertEquals("action_parallax_sensitivity_change", sent.get(sent.size() - 1).getAction());

            SeekBar.OnSeekBarChangeListener speed = shadowOf(preview.videoSpeedBar).getOnSeekBarChangeListener();
            // Progress 75 becomes speed 1.5, the 0 to 2 range SlidersTest checks, and the value
            // ends up in the video item's JSON settings file.
            speed.onProgressChanged(preview.videoSpeedBar, 75, true);
            speed.onStopTrackingTouch(preview.videoSpeedBar);
            String saved = new String(java.nio.file.Files.readAllBytes(new File(
                    com.liveeffectlib.video.VideoItem.getSettingsPath(preview, "aurora")).toPath()));
            assertEquals(1.5, new org.json.JSONObject(saved).getDouble("speed"), 1e-6);

            // "Set" loads it again and then keeps it as the live wallpaper.
            preview.applyButton.performClick();
            // Apply starts another load, so the same bounded wait is needed before the stored
            // wallpaper name can be read.
            for (int i = 0; i < 100 && preview.isLoading; i++) {
                Thread.sleep(20);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            assertEquals("aurora", prefs.getString("pref_live_wallpaper_name", null));
        } finally {
            server.stop();
            System.clearProperty(com.lib.request.ServerAddress.SETTING);
        }
    }
}
