package common;

import android.content.Context;
import android.os.Build;

/** Window measures for screens drawn under the status bar, and what this device lets the theme screens offer. */
public final class OptionItem {
    /** Icons can be reshaped (adaptive icons, Android 8 and later): the theme preview offers its customize button. */
    public static final boolean isSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    private OptionItem() {
    }

    /** The status bar's height in pixels (0 where the platform names none). */
    public static int getTopInset(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
