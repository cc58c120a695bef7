package app.calendar;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.widget.Toast;

import com.google.android.material.color.utilities.Hct;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The app's file and device helpers. */
public class FileUtils {
    /** Whether the system lets the launcher pan the wallpaper. */
    public static boolean isWallpaperOffsetSupported(Context context) {
        return context != null && WallpaperManager.getInstance(context).isWallpaperSupported();
    }

    /** Whether the app may read shared storage (the wallpaper image among it). */
    public static boolean hasStoragePermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The country of the device's locale (e.g. "US"; empty when the locale names none). */
    public static String getCountryCode() {
        return java.util.Locale.getDefault().getCountry();
    }

    /** The file name in the app's files folder (it may not exist yet); null without a files folder. */
    public static File getFile(Context context, String name) {
        File dir = context.getFilesDir();
        return dir == null ? null : new File(dir, name);
    }

    /** The text of a file (UTF-8), or null when it cannot be read. */
    public static String readFile(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes text (UTF-8) to the file name in the app's files folder, replacing it; a failure is ignored. */
    public static void saveToFile(Context context, String text, String name) {
        File file = getFile(context, name);
        if (file == null) {
            return;
        }
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    /** A toast of text for duration (0 short, 1 long); the caller shows it. */
    public static Toast makeToast(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }

    /** Whether the dark weather icon set is on the device (files/weather_icons holds at least one icon). */
    public static boolean hasWeatherIcon(Context context) {
        String[] icons = new java.io.File(context.getFilesDir(), "weather_icons").list();
        return icons != null && icons.length > 0;
    }

    /** The list's colour at perceptual lightness 85 (L* on 0 to 100), where ColorStateList.withLStar is missing. */
    public static ColorStateList lStarStateList(ColorStateList colorStateList) {
        Hct hct = Hct.fromInt(colorStateList.getDefaultColor());
        return ColorStateList.valueOf(Hct.from(hct.getHue(), hct.getChroma(), 85.0).toInt());
    }

    /** The list's default colour (ARGB). */
    public static int argb(ColorStateList colorStateList) {
        return colorStateList.getDefaultColor();
    }

    /**
     * Adds to result every combination (in list order) of the items from index start on that, with current before
     * them, holds minSize to maxSize colours.
     */
    public static void combinations(int minSize, int maxSize, List<List<Integer>> result, List<Integer> items,
            int start, List<Integer> current) {
        if (current.size() >= minSize) {
            result.add(new ArrayList<>(current));
        }
        if (current.size() >= maxSize) {
            return;
        }
        for (int i = start; i < items.size(); i++) {
            current.add(items.get(i));
            combinations(minSize, maxSize, result, items, i + 1, current);
            current.remove(current.size() - 1);
        }
    }

    /** A caught failure the caller goes on after (e.g. a receiver that was not registered): it is reported. */
    public static void handleException(Throwable e) {
        e.printStackTrace();
    }
}
