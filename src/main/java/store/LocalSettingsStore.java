/*
 * Holds one boolean, "themepicker_color_enabled", in the app's default shared preferences.
 */
package store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The last colour-theming state that settings.SettingsClient wrote to the launcher. */
public class LocalSettingsStore {
    private final SharedPreferences preferences;

    public LocalSettingsStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isEnabled() {
        // Reads false until the first write.
        return preferences.getBoolean("themepicker_color_enabled", false);
    }

    public void setEnabled(boolean enabled) {
        // apply() saves to disk in the background, but the in-memory value changes at once, so a
        // following isEnabled sees it.
        preferences.edit().putBoolean("themepicker_color_enabled", enabled).apply();
    }
}
