/*
 * Keeps one shared client, built on the application context, over the launcher's "color_enabled"
 * row. isEnabled reads that row through the content resolver. setEnabled writes the row and, only
 * when the provider reports that exactly one row changed, copies the value into localStore. Both
 * methods answer false without touching the provider when it is unavailable.
 */
package settings;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import launcher.IconProvider;
import store.LocalSettingsStore;

/**
 * Switches the colour theming of the launcher on or off: the state lives in the launcher's
 * customization provider (key "color_enabled", boolean_value) and, once written, in localStore.
 */
public class SettingsClient {
    private static SettingsClient instance;

    public final Context context;
    public final IconProvider provider;
    public final LocalSettingsStore localStore;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    private SettingsClient(Context context) {
        this.context = context;
        this.provider = new IconProvider(context);
        this.localStore = new LocalSettingsStore(context);
    }

    public static SettingsClient getInstance(Context context) {
        // The first call creates the client and later calls reuse it. It keeps the application
        // context so that the client never holds on to the calling activity.
        if (instance == null) {
            instance = new SettingsClient(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isEnabled() {
        if (!provider.isAvailable()) {
            return false;
        }
        // The cursor is closed by try-with-resources. A null cursor, an empty result or any value
        // other than 1 all read as off.
        try (Cursor cursor = context.getContentResolver().query(provider.buildUri("color_enabled"), null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("boolean_value")) == 1;
        }
    }

    /** True when the provider took the change. */
    public boolean setEnabled(boolean enabled) {
        if (!provider.isAvailable()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("boolean_value", enabled);
        Uri uri = provider.buildUri("color_enabled");
        // Anything but exactly one updated row counts as refused, whether no row matched or
        // several did, and localStore then keeps its old value.
        if (context.getContentResolver().update(uri, values, null, null) != 1) {
            return false;
        }
        // The local copy changes only after the provider has accepted the same value.
        localStore.setEnabled(enabled);
        return true;
    }
}
