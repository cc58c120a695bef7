package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WS15: a live wallpaper's preview image is saved with the item, and the running wallpaper is told to reload. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperPreviewTest {
    @Test
    public void loadedPreviewIsSavedAndTheWallpaperReloads() {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        activity.wallpaperItem = new WallpaperItem();
        activity.wallpaperItem.name = "aurora.png";
        new WallpaperSaveTarget(activity).onResourceReady(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null);

        assertTrue(activity.wallpaperItem.imagePath.endsWith("live_wallpaper/aurora.png"));
        assertTrue(new File(activity.wallpaperItem.imagePath).length() > 0);
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals("action_changed_live_wallpaper_items", sent.get(sent.size() - 1).getAction());
    }

    /** WS16/17 rules: the parallax slider maps progress to 0..1 and saves and broadcasts it on release; video speed 0..2 saved as JSON. */
    @Test
    public void slidersMapTheirProgressAndSaveItOnRelease() throws Exception {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        activity.liveEffectView = new com.liveeffectlib.views.LiveEffectGLSurfaceView(activity);
        android.widget.SeekBar bar = new android.widget.SeekBar(activity);
        SeekBarListener parallax = new SeekBarListener(activity, 0);
        parallax.onProgressChanged(bar, 40, true);
        assertEquals(0.4f, activity.liveEffectView.parallaxSensitivity, 1e-6);
        parallax.onStopTrackingTouch(bar);
        assertEquals(0.4f, android.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .getFloat("parallax_wallpaper_sensitivity_x", 0f), 1e-6);
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals("action_parallax_sensitivity_change", sent.get(sent.size() - 1).getAction());

        activity.videoView = new PreviewActivity.VideoPreviewView(activity);
        activity.videoView.videoRenderer = new app.video.VideoRenderer();
        com.liveeffectlib.video.VideoItem video = new com.liveeffectlib.video.VideoItem();
        video.name = "waves";
        VideoSpeedListener speed = new VideoSpeedListener(activity, video);
        speed.onProgressChanged(bar, 75, true);
        assertEquals(1.5f, activity.videoView.videoRenderer.speed, 1e-6);
        speed.onStopTrackingTouch(bar);
        String saved = new String(java.nio.file.Files.readAllBytes(new File(
                com.liveeffectlib.video.VideoItem.getSettingsPath(activity, "waves")).toPath()));
        assertEquals(1.5, new org.json.JSONObject(saved).getDouble("speed"), 1e-6);
    }
}
