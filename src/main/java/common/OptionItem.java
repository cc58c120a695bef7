package common;

import android.content.Context;

/** Window measures for screens drawn under the status bar. */
public final class OptionItem {
    private OptionItem() {
    }

    /** The status bar's height in pixels (0 where the platform names none). */
    public static int getTopInset(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
