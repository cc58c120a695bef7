/*
 * Glide bitmap transformation that crops a source image to the part a screen-filling scale would
 * show, shrinks it and blurs it. The screen size is read once in the constructor and reused by
 * every transform call. transform maps the screen rectangle back into source pixels, crops when
 * that region fits, downscales to about a fifth, converts to ARGB_8888 and blurs with the
 * RenderScript Toolkit. If the blur rejects its input, the unblurred crop is returned.
 */
package app.settings.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import app.ui.Holder;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.android.renderscript.Toolkit;

import util.ColorUtils2;

import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {

    public final Point screenSize;
    public final Context context;

    public BlurTransformation(Context context, boolean flag) {
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        // Stored in a final field, so a later change in display size is not seen by this instance.
        screenSize = Holder.getInstance().getScreenSize(display);
        this.context = context;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messagedigest) {
        // Glide mixes these bytes into the disk cache key; they are the same constant for every
        // instance.
        messagedigest.update("preview".getBytes());
    }

    @Override
    protected final Bitmap transform(BitmapPool bitmappool, Bitmap bitmap, int i, int j) {
        Bitmap bitmap1;
        bitmap1 = bitmap;
        Bitmap temp = null;
        Bitmap blurred = null;
        Point point = new Point(bitmap.getWidth(), bitmap.getHeight());
        Point point1 = this.screenSize;
        float f = ColorUtils2.getFillScale(point, point1);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Point point2 = new Point(
                Math.round(bitmap.getWidth() * f),
                Math.round(bitmap.getHeight() * f));
        // The scaled image must cover the whole screen in both axes, or the method throws before
        // any bitmap is created.
        if (point1.x > point2.x || point1.y > point2.y) {
            throw new IllegalArgumentException(
                    "Inner rectangle " + point1 + " should be contained completely within the outer rectangle " + point2 + ".");
        }
        Point point3 = new Point();
        point3.x = Math.round((point2.x - point1.x) / 2.0F);
        point3.y = Math.round((point2.y - point1.y) / 2.0F);
        // The centering offset is converted from scaled to source pixels. With f of 1.08, source
        // 1000x2000 and screen 1080x1920, the scaled size is 1080x2160, the offset is (0,120) and
        // rect1 is (0,111,1000,1889).
        int k = Math.round(point3.x / f);
        int l = Math.round(point3.y / f);
        Rect rect1 = new Rect(k, l, Math.round(point1.x / f) + k, Math.round(point1.y / f) + l);
        // If rect1 reaches past the source edges, the whole uncropped bitmap goes on to the blur.
        if (rect.contains(rect1)) {
            bitmap1 = Bitmap.createBitmap(
                    bitmap,
                    rect1.left,
                    rect1.top,
                    rect1.width(),
                    rect1.height());
        }
        try {
            int i1 = bitmap1.getWidth();
            int j1 = bitmap1.getHeight();
            Rect rect2 = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
            // ColorUtils2.scaleToFit adjusts rect2 using a fifth of the cropped size, and rect2's
            // resulting size sets the downscaled copy.
            ColorUtils2.scaleToFit(i1 / 5, j1 / 5, rect2);
            temp = Bitmap.createScaledBitmap(bitmap1, rect2.width(), rect2.height(), true);

            // Convert to ARGB_8888 before blurring
            if (temp.getConfig() != Bitmap.Config.ARGB_8888) {
                // The copy is made before the recycle because the old config bitmap is no longer
                // used afterward.
                Bitmap bitmapCopy = temp.copy(Bitmap.Config.ARGB_8888, false);
                temp.recycle();
                temp = bitmapCopy;
            }

            // Apply RenderScript blur
            Toolkit toolkit = Toolkit.INSTANCE;
            // Radius 20 lies within the 1 to 25 range the Toolkit blur accepts; the result is a
            // new bitmap, separate from temp.
            blurred = toolkit.blur(temp, 20);
        } catch (
                IllegalArgumentException    illegalargumentexception) {
            // On failure a log entry is written and the unblurred bitmap is returned.
            Log.e(
                "BitmapProcessor",
                "error while blurring bitmap",
                illegalargumentexception);
            // bitmap1 is the crop, or the source if no crop happened.
            blurred = bitmap1;
        } finally {
            // Runs on both the success and the failure path, so the downscaled intermediate is
            // freed either way.
            if (temp != null) {
                temp.recycle();
            }
        }
        return blurred;
    }
}
