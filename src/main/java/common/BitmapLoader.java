package common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.umeng.analytics.MobclickAgent;
import com.welrovan.os14.launcher.R;

/** The app's bitmap decoding, toast, dialog, colour-string and event-logging helpers. */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** Toast.makeText with the duration before the text. */
    public static Toast makeText(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    /**
     * Decodes the picture file at path, subsampled by the largest power of two that keeps it at
     * least reqWidth x reqHeight. Null when the file cannot be decoded.
     */
    public static Bitmap loadFileBitmap(int reqWidth, int reqHeight, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** loadFileBitmap for a drawable resource. */
    public static Bitmap loadResourceBitmap(Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /** 1, 2, 4 ...: the largest power of two that keeps both sides at least the requested size. */
    static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * The theme overlay for a MaterialAlertDialogBuilder on this context: the theme's own
     * materialAlertDialogTheme, or Material3's alert dialog overlay where the theme names none.
     */
    public static int getDialogTheme(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(com.google.android.material.R.attr.materialAlertDialogTheme, value, true)
                && value.resourceId != 0) {
            return value.resourceId;
        }
        return com.google.android.material.R.style.ThemeOverlay_Material3_MaterialAlertDialog;
    }

    /** The dialog shown when a purchase is asked for on a device without Google Play. */
    public static AlertDialog buildNoGooglePlayDialog(Activity activity) {
        return new MaterialAlertDialogBuilder(activity, getDialogTheme(activity))
                .setTitle(R.string.no_google_play_title)
                .setMessage(R.string.no_google_play_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    /** Reports an analytics event. */
    public static void logEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /** Same as logEvent. */
    public static void onEvent(Context context, String event) {
        logEvent(context, event);
    }

    /** A colour as the six hex digits of its RGB, as theme overlay settings store it: "1B6EF3". */
    public static String toHexColor(int color) {
        return String.format("%06X", 0xFFFFFF & color);
    }

    /** Same as toHexColor. */
    public static String encodeColor(int color) {
        return toHexColor(color);
    }
}
