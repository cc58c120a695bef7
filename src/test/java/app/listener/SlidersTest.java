/*
 * Calls the slider listeners directly, without touch events, to check how progress values become
 * settings. SeekBarHandler with mode 0 hands a parallax sensitivity to the activity, its GL view,
 * the renderer and the parallax item, then saves and broadcasts it on release. VideoSpeedListener
 * turns progress into a playback speed and writes it to the video's settings file. SeekBarHandler
 * with mode 3 turns progress into a position centred on the bar's middle and reports it to an
 * IconSizeListener.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import app.parallax.ParallaxEffect;
import app.render.RenderItem;
import app.render.WallpaperRenderer;
import app.settings.ui.IconSizeListener;
import app.settings.ui.OpacityHost;

import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.views.LiveEffectGLSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sliders' mappings (SeekBarHandler). */
@RunWith(RobolectricTestRunner.class)
public class SlidersTest {
    @Test
    public void parallaxSliderSetsEverySensitivityAndSavesOnRelease() {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        activity.liveEffectView = new LiveEffectGLSurfaceView(activity);
        WallpaperRenderer renderer = new WallpaperRenderer();
        ParallaxEffect parallax = new ParallaxEffect();
        // The renderer holds a plain effect item ahead of the parallax item, so the sensitivity
        // has to reach the parallax item inside the list.
        renderer.items = new ArrayList<>(Arrays.asList(new RenderItem(new app.render.EffectRenderer()), new RenderItem(parallax)));
        activity.liveEffectView.renderer = renderer;
        SeekBar bar = new SeekBar(activity);
        SeekBarHandler handler = new SeekBarHandler(activity, 0);

        // Progress 50 on a bar with the default max of 100 gives 0.5, which is the same value at
        // every level checked below.
        handler.onProgressChanged(bar, 50, true);
        assertEquals(0.5f, activity.parallaxSensitivity, 0f);
        assertEquals(0.5f, activity.liveEffectView.parallaxSensitivity, 0f);
        assertEquals(0.5f, renderer.parallaxSensitivity, 0f);
        assertEquals(0.5f, parallax.sensitivity, 0f);

        // Release stores the value under the y key and sends a broadcast whose package is set to
        // the app's own.
        handler.onStopTrackingTouch(bar);
        assertEquals(0.5f, com.bumptech.glide.e_2.r(activity).getFloat("parallax_wallpaper_sensitivity_y", 0f), 0f);
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals("action_parallax_sensitivity_change", sent.get(sent.size() - 1).getAction());
        assertEquals(activity.getPackageName(), sent.get(sent.size() - 1).getPackage());
    }

    @Test
    public void videoSpeedSliderMapsToZeroToTwoAndSavesOnRelease() throws Exception {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        activity.videoView = new PreviewActivity.VideoPreviewView(activity);
        activity.videoView.videoRenderer = new app.video.VideoRenderer();
        com.liveeffectlib.video.VideoItem video = new com.liveeffectlib.video.VideoItem();
        video.name = "waves";
        SeekBar bar = new SeekBar(activity);
        VideoSpeedListener listener = new VideoSpeedListener(activity, video);

        // On a 0 to 100 bar, 75 maps onto the 0 to 2 range as 1.5, and both the activity and the
        // video renderer take that value.
        listener.onProgressChanged(bar, 75, true);
        assertEquals(1.5f, activity.videoSpeed, 0f);
        assertEquals(1.5f, activity.videoView.videoRenderer.speed, 0f);
        // The settings file is named after the video item, here waves, and is only read back after
        // release.
        listener.onStopTrackingTouch(bar);
        String saved = new String(java.nio.file.Files.readAllBytes(new java.io.File(
                com.liveeffectlib.video.VideoItem.getSettingsPath(activity, "waves")).toPath()));
        assertEquals(1.5, new org.json.JSONObject(saved).getDouble("speed"), 0.0);
    }

    @Test
    public void positionSliderIsCentredOnTheMiddleOfTheBar() {
        PreviewActivity context = Robolectric.buildActivity(PreviewActivity.class).get();
        OpacityHost host = new OpacityHost(new TextView(context), new TextView(context));
        float[] position = new float[1];
        host.sizeListener = new IconSizeListener() {
            @Override
            public void onSizeChanged(float size) {
            }

            @Override
            public void onPositionChanged(float value) {
                position[0] = value;
            }

            @Override
            public void onAlphaChanged(float alpha) {
            }
        };
        SeekBar bar = new SeekBar(context);
        bar.setMax(100);
        // Measured from the middle of a 0 to 100 bar, progress 75 lies halfway between the centre
        // and the end, which gives a position of 0.5.
        new SeekBarHandler(host, 3).onProgressChanged(bar, 75, true);
        assertEquals(0.5f, position[0], 0f);
        assertEquals("10", host.binding.valueText.getText().toString());
    }
}
