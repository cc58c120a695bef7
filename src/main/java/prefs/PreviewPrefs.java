package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The picker's preferences that its previews read: whether the themed icons are on. */
public final class PreviewPrefs {
    /** Makes the preferences of a context (util.ListUtils.getPrefsFactory). */
    public static final class Factory {
        public Object create(Context context) {
            return new PreviewPrefs(context);
        }
    }

    public final SharedPreferences sharedPreferences;

    public PreviewPrefs(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isEnabled() {
        return sharedPreferences.getBoolean("themepicker_themed_icon_enabled", false);
    }
}
