package app.prefs;

import android.content.Context;

/**
 * Holds the context of a launcher control whose tap opens the all-apps drawer
 * (app.handler.ClickDispatcher 22: only when the context is the Launcher).
 */
public class PreferenceHelper {
    public final Context context;

    public PreferenceHelper(Context context) {
        this.context = context;
    }
}
