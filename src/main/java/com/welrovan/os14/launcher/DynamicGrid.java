/*
 * Builds one DeviceProfile from the screen's pixel size and metrics when constructed and returns
 * that same instance on every getDeviceProfile call; pxFromDp turns dp sizes into whole pixels.
 */
package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Picks the device profile (grid size and icon sizes) for the screen. */
public class DynamicGrid {
    private final DeviceProfile mProfile;

    public DynamicGrid(Context context, int widthPx, int heightPx, DisplayMetrics dm) {
        mProfile = new DeviceProfile(context, widthPx, heightPx, dm);
    }

    public DeviceProfile getDeviceProfile() {
        return mProfile;
    }

    public static int pxFromDp(float size, DisplayMetrics metrics) {
        // Multiplies by the display density and rounds to the nearest pixel: at density 1.5, 10 dp
        // gives 15 px and 3 dp gives 4.5, rounded to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, metrics));
    }
}
