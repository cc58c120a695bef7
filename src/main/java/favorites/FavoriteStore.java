package favorites;

import com.bumptech.glide.e_2;

import java.io.File;

/** The store's files on this device: the folder that downloaded themes are unpacked in (e_2.f_2). */
public final class FavoriteStore {
    private FavoriteStore() {
    }

    /** Makes the store's folder when it is missing. */
    public static void init() {
        File folder = new File(e_2.f_2);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
    }
}
