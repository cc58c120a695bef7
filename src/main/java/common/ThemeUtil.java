package common;

import android.graphics.Rect;

/** Shared state of the theme screens. */
public final class ThemeUtil {
    /** A scratch rect shared by the theme previews; emptied before each new load. */
    public static final Rect tempRect = new Rect();

    private ThemeUtil() {
    }
}
