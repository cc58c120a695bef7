package app.prefs;

import android.os.Looper;

import prefs.PostHandler;

/**
 * The handler SharedPrefsManager keeps for its "prefs_thread". Other callers know the same handler
 * as prefs.PostHandler, so it is one.
 */
public final class PrefsHandler extends PostHandler {
    public PrefsHandler(Looper looper) {
        super(looper);
    }
}
