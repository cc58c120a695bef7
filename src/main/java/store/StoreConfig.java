package store;

import android.os.Environment;

/** Facts the store reads once: whether external storage was mounted when the app started. */
public final class StoreConfig {
    public static boolean SDCARD_EXIST = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

    private StoreConfig() {
    }
}
