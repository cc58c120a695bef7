/*
 * Looks up the platform DisplayManager by class on the given context and hands it back as a plain
 * Object.
 */
package services;

import android.content.Context;
import android.hardware.display.DisplayManager;

/** System services the launcher asks for. */
public final class SystemServices {
    private SystemServices() {
    }

    public static Object getDisplayManager(Context context) {
        return context.getSystemService(DisplayManager.class);
    }
}
