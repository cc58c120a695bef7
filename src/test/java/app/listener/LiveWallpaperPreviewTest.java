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
}
