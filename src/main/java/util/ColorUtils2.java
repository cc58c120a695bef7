package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The app's theme-colour, layout-direction, wallpaper-geometry and activity-start helpers. */
public final class ColorUtils2 {
    private static final String TAG = "ColorUtils2";
    /** The rotating wallpaper's file among the app's files. */
    private static final String ROTATING_WALLPAPER_FILE = "rotating_wallpaper.jpg";

    private ColorUtils2() {
    }

    /** The colour a theme attribute of the context's theme names (0 when the theme has none). */
    public static int resolveColor(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    /** Same as resolveColor. */
    public static int getAttrColor(Context context, int attr) {
        return resolveColor(context, attr);
    }

    /** True when the context lays out right to left. */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Whether a wallpaper region is to be read mirrored for a right-to-left layout (the region
     * decoder's "adjust for RTL" flag): true in an RTL activity.
     */
    public static boolean isExact(Activity activity) {
        return isRtl(activity);
    }

    /**
     * The scale at which a picture of size from covers all of an area of size to (the larger of
     * the two side ratios): 2000x1000 onto 1080x1920 gives 1.92.
     */
    public static float getFillScale(Point from, Point to) {
        return Math.max((float) to.x / from.x, (float) to.y / from.y);
    }

    /**
     * Shrinks or grows rect, kept at its top-left corner and aspect ratio, to the largest size that
     * fits in maxWidth x maxHeight: a 1080x1920 rect with 216 x 384 becomes 216x384.
     */
    public static void scaleToFit(int maxWidth, int maxHeight, Rect rect) {
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        float scale = Math.min((float) maxWidth / rect.width(), (float) maxHeight / rect.height());
        rect.right = rect.left + Math.max(1, Math.round(rect.width() * scale));
        rect.bottom = rect.top + Math.max(1, Math.round(rect.height() * scale));
    }

    /**
     * The part of a wallpaper of size wallpaperSize that a screen of size screenSize shows when the
     * wallpaper is centred and scaled to fill it: the centred rect of the screen's aspect ratio.
     */
    public static Rect calculateRect(Point wallpaperSize, Point screenSize) {
        float wallpaperRatio = (float) wallpaperSize.x / wallpaperSize.y;
        float screenRatio = (float) screenSize.x / screenSize.y;
        int width = wallpaperSize.x;
        int height = wallpaperSize.y;
        if (wallpaperRatio > screenRatio) {
            width = Math.round(wallpaperSize.y * screenRatio);
        } else {
            height = Math.round(wallpaperSize.x / screenRatio);
        }
        int left = (wallpaperSize.x - width) / 2;
        int top = (wallpaperSize.y - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /**
     * The scale the system zooms a wallpaper by (the framework's config_wallpaperMaxScale), 1 when
     * the framework has none.
     */
    public static float getPreviewScale(Context context) {
        int id = Resources.getSystem().getIdentifier("config_wallpaperMaxScale", "dimen", "android");
        if (id == 0) {
            return 1.0f;
        }
        try {
            return Resources.getSystem().getFloat(id);
        } catch (Resources.NotFoundException e) {
            return 1.0f;
        }
    }

    /**
     * Shrinks rect about its centre by the system's wallpaper zoom (getPreviewScale), so that it
     * holds the part of the image that the zoomed wallpaper shows.
     */
    public static void adjustRect(Context context, Rect rect) {
        float scale = getPreviewScale(context);
        int width = Math.round(rect.width() / scale);
        int height = Math.round(rect.height() / scale);
        int left = rect.centerX() - width / 2;
        int top = rect.centerY() - height / 2;
        rect.set(left, top, left + width, top + height);
    }

    /**
     * Moves the rotating wallpaper file from the files of from (credential-protected storage) to
     * the files of to (device-protected storage), so it can be read before the user unlocks.
     */
    public static void moveToDeviceProtectedStorage(Context from, Context to) throws IOException {
        File source = from.getFileStreamPath(ROTATING_WALLPAPER_FILE);
        File target = to.getFileStreamPath(ROTATING_WALLPAPER_FILE);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        if (!source.delete()) {
            throw new IOException("Could not delete " + source);
        }
    }

    /** startActivityForResult; false (and a log line) when no activity takes the intent. */
    public static boolean launchForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.e(TAG, "Unable to start " + intent, e);
            return false;
        }
    }

    /** Same as launchForResult. */
    public static boolean startActivitySafely(Activity activity, Intent intent, int requestCode) {
        return launchForResult(activity, intent, requestCode);
    }
}
