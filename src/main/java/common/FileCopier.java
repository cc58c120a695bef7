package common;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** The screen's size in px and density, read once from the system display. */
public final class FileCopier {
    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    static {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    private FileCopier() {
    }
}
