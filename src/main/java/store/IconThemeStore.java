package store;

import android.content.Context;

import com.welrovan.os14.launcher.util.UIUtil;

/** The icon-style picker's purchase state: the stroke options are free only to a prime user (billing answers unpaid). */
public final class IconThemeStore {
    private static IconThemeStore instance;

    private final Context context;

    private IconThemeStore(Context context) {
        this.context = context;
    }

    public static IconThemeStore getInstance(Context context) {
        if (instance == null) {
            instance = new IconThemeStore(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isPurchased() {
        return UIUtil.isPrimeUser(context);
    }
}
