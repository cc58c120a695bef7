/*
 * Holds static helpers for device checks and unit conversion: overlay permission, a cached system
 * version read through a shell command, status and navigation bar queries, dp to pixel rounding,
 * and starting an intent with a toast on failure.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Toast;

import utils.IconBitmapUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public abstract class DeviceUtils {

    public static final boolean IS_API_25_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    /**
     * A value of -1 means no version has been cached yet, and it is also what getMiuiVersion
     * returns on failure.
     */
    public static int miuiVersionCache = -1;

    public static boolean canDrawOverlays(Context context) {
        // Before API 23 there is no runtime overlay check, so the method always reports true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }


    /**
     * Runs getprop, reads one line and parses it without its first character, so "V12" caches 12.
     * Empty output or a failed parse returns -1 and caches nothing, so the command runs again on
     * the next call.
     */
    public static int getMiuiVersion() {
        if (miuiVersionCache != -1) {
            return miuiVersionCache;
        }

        String line = null;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec(
                    "getprop ro.miui.ui.version.name");
            input = new BufferedReader(new InputStreamReader(
                    p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }

        if (line != null) {
            //Shorten line to only contain MIUI version number
            try {
                miuiVersionCache = Integer.parseInt(line.substring(1));
                return miuiVersionCache;
            } catch (Exception ignored) {}
        }
        //Return -1 if not MIUI
        return -1;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // When the framework resource is missing, the method returns 0 instead of throwing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Starts from the framework config flag and returns false for one device brand. The hidden
     * qemu.hw.mainkeys property then overrides the flag: "1" means no bar and "0" means a bar.
     * Reflection failures keep the config value.
     */
    public static boolean hasNavigationBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav = id > 0 && resources.getBoolean(id);

        if ("Meizu".equals(android.os.Build.BRAND))
            return false;
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

    public static int dpToPixels(float dp, DisplayMetrics metrics) {
        // For example, 10 dp at density 1.5 is 15.0 px, and values such as 15.5 round to 16.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static void startIntentOrToast(Context context, Intent i) {
            // A toast is shown only when the helper reports that the activity could not be
            // started.
            if (!IconBitmapUtils.startActivitySafely(context, i)) {
                Toast.makeText(context, "Failed to activate", Toast.LENGTH_LONG).show();
            }
    }
}
