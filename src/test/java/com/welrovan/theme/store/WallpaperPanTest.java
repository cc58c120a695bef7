/*
 * Builds the set-wallpaper activity to the resumed state, puts an 800x400 bitmap into its preview
 * and checks the preview's lower pan bound. It then sends a four-event leftward swipe and advances
 * the main looper's clock so the animation the swipe started can run. Finally it checks the
 * animation's progress, the image matrix's x translation and that the animator field is cleared.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** On the set-wallpaper screen a wide picture fills the preview's height and a fling to the left pans it to its right edge. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPanTest {
    @Test
    public void aLeftFlingPansTheWidePreviewToItsRightEdge() {
        WallpaperSetActivity activity = Robolectric.buildActivity(WallpaperSetActivity.class).setup().get();
        TransformSetImageView preview = (TransformSetImageView) activity.previewImage;
        int width = preview.getWidth();
        int height = preview.getHeight();
        // The bound below only has meaning once setup has laid the preview out with a nonzero
        // size.
        assertTrue(width > 0 && height > 0);
        preview.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)));
        // scaled to the view's height (2 * height wide): it pans over 2 * height - width px
        assertEquals(width - 2f * height, preview.minTranslateX, 0.5f);

        long t = SystemClock.uptimeMillis();
        // The x positions run from 10 px inside the right edge down to 10 px, 10 ms apart, making
        // a short, fast stroke to the left at a fixed y of 400.
        float[] xs = {width - 10, width * 0.7f, width * 0.4f, 10};
        for (int i = 0; i < xs.length; i++) {
            // The first event is DOWN, the last is UP and the two in between are MOVE. All four
            // share downTime t.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, xs[i], 400, 0));
        }
        assertTrue(preview.animator != null);
        // This moves the paused looper 600 ms ahead, running the frames the animator posted.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        assertEquals(1f, preview.progress, 0.001f);
        float[] values = new float[9];
        preview.getImageMatrix().getValues(values);
        // For example, a 300 px wide, 400 px high view ends at 300 - 800 = -500, which puts the
        // picture's right edge on the view's right edge.
        assertEquals(width - 2f * height, values[Matrix.MTRANS_X], 0.5f);
        assertNull(preview.animator);
    }
}
