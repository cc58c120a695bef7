package app.loader;

import android.content.Context;

/**
 * Reads the device's advertising id for the in-house recommendation requests; {@link #result} holds
 * the last one read. Play services' advertising-id client is not part of this build, so the id
 * read is always null.
 */
public final class BitmapLoader {
    public static String result;

    /** The advertising id of the device, in {@link Info#value}. */
    public static final class Info {
        public final Object value;

        Info(Object value) {
            this.value = value;
        }
    }

    private BitmapLoader() {
    }

    /** The advertising id of the device, or null. */
    public static String getAdvertisingId(Context context) {
        return (String) load(context).value;
    }

    public static Info load(Context context) {
        return new Info(null);
    }
}
