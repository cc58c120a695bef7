package app.storage;

import android.content.Context;
import android.os.Environment;

/** Storage checks of the theme store (a download needs mounted external storage). */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** Whether the shared (external) storage is mounted and writable. */
    public static boolean isSdCardMounted(Context context) {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
