package storage;

import android.content.Context;
import java.io.File;

/** Removes the files that widgets copied for themselves (photo frames, compose widget caches). */
public final class FileCopier {
    private FileCopier() {
    }

    /** Deletes one file; a relative path is taken in the app's files folder. */
    public static void deleteFile(Context context, String path) {
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(context.getFilesDir(), path);
        }
        file.delete();
    }

    /** Deletes a folder with everything in it. */
    public static void deleteDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child);
            }
        }
        dir.delete();
    }
}
