package adconfig;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Daily ad limits and the ad configuration text. The counters and limits live in damixgg_pref
 * (daily_show_ad / daily_click_ad against ad_show_max / ad_click_max, 80 and 20 when unset); the
 * ad manager clears the counters each new day.
 */
public final class AdUtils {
    private static final String PREFS = "damixgg_pref";

    /** Guards {@link #configJson}. */
    public static final Object configLock = new Object();
    /** The ad configuration JSON last read, or null. */
    public static String configJson;

    private AdUtils() {
    }

    /** True while today's shows and clicks are under their limits. */
    public static boolean isAllowed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getInt("daily_show_ad", 0) < prefs.getInt("ad_show_max", 80)
                && prefs.getInt("daily_click_ad", 0) < prefs.getInt("ad_click_max", 20);
    }

    /** Counts one more ad shown today. */
    public static void markShown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt("daily_show_ad", prefs.getInt("daily_show_ad", 0) + 1).apply();
    }
}
