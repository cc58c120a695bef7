package app.widget.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.palette.graphics.Palette;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.clockface.ProviderConfig;
import app.util.DeviceUtils;

/** launcher-extras: wallpaper palette cache, device helpers and the clock-face provider config. */
@RunWith(RobolectricTestRunner.class)
public class LauncherExtrasTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Palette palette(int darkPopulation, int lightPopulation) {
        return Palette.from(Arrays.asList(
                new Palette.Swatch(Color.rgb(20, 20, 60), darkPopulation),
                new Palette.Swatch(Color.rgb(245, 245, 235), lightPopulation)));
    }

    @Test
    public void aPaletteIsDarkWhenTheSwatchesThatStandOutAgainstWhiteDoNotOutnumberTheRest() {
        // Dark swatches contrast with white (ratio >= 2) and count on the first side.
        assertFalse(new WallpaperPaletteCache().isDarkPalette(palette(500, 300)));
        assertTrue(new WallpaperPaletteCache().isDarkPalette(palette(300, 500)));
        assertTrue(new WallpaperPaletteCache().isDarkPalette(palette(400, 400)));
        assertFalse(new WallpaperPaletteCache().isDarkPalette(null));
    }

    @Test
    public void theFirstAnswerIsKeptWhateverPaletteComesLater() {
        WallpaperPaletteCache cache = new WallpaperPaletteCache();
        assertFalse(cache.isDarkPalette(palette(500, 300)));
        assertFalse(cache.isDarkPalette(palette(0, 900)));
    }

    @Test
    public void anIntentNoActivityTakesShowsAToast() {
        shadowOf(app).checkActivities(true);
        DeviceUtils.startIntentOrToast(app, new Intent(Intent.ACTION_VIEW, Uri.parse("nothing://here")));
        assertEquals("Failed to activate", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dpRoundToTheNearestPixel() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2.75f;
        assertEquals(44, DeviceUtils.dpToPixels(16, metrics));
    }

    @Test
    public void withNoAuthorityConfiguredNoClockFaceProviderIsUsed() {
        ProviderConfig config = new ProviderConfig(app);
        assertNull(config.provider);
        assertFalse(config.installed);
    }
}
