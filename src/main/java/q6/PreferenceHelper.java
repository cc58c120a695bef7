package q6;

import android.preference.Preference;

/** A settings row drawn by its own view: a tap on the view acts as a tap on its preference (ClickDispatcher.kt 19). */
public class PreferenceHelper {
    public final Preference preference;

    public PreferenceHelper(Preference preference) {
        this.preference = preference;
    }

    /** Hands the tap to the preference's click listener. */
    public static void bindPreference(PreferenceHelper helper, Preference preference) {
        Preference.OnPreferenceClickListener listener = preference.getOnPreferenceClickListener();
        if (listener != null) {
            listener.onPreferenceClick(preference);
        }
    }
}
