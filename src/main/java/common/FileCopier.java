package common;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

/** The app's display measures (taken when first used), the device's volumes and toast helper. */
public final class FileCopier {
    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();
    /** The display's density (pixels per dp). */
    public static float density = METRICS.density;
    /** The display's width in pixels (portrait: the shorter side). */
    public static int screenWidth = Math.min(METRICS.widthPixels, METRICS.heightPixels);
    /** The display's height in pixels (portrait: the longer side). */
    public static int screenHeight = Math.max(METRICS.widthPixels, METRICS.heightPixels);

    private FileCopier() {
    }

    /** Takes the measures again from the context's display. */
    public static void initScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** Toast.makeText with the duration before the text. */
    public static Toast makeToast(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    /** A stream's volume on a scale of 0 to 255 (e.g. stream 3, music, at 5 of 15 gives 85). */
    public static int getVolumeLevel(Context context, int stream) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(stream);
        return max <= 0 ? 0 : audioManager.getStreamVolume(stream) * 255 / max;
    }

    /** The music volume in its own steps (0 to the stream's maximum), as the control centre's volume bar shows it. */
    public static int getLevel(Context context) {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
