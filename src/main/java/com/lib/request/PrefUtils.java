package com.lib.request;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Local storage of the request library: cached JSON documents and their versions (kept in the
 * "request_cache_pref" preferences, keyed by document name), and the folders downloaded resources
 * go to (under the app's external files dir, falling back to the internal files dir). Java callers
 * reach the same calls through {@code PrefUtils.Companion}.
 */
public final class PrefUtils {
    private static final String PREFS = "request_cache_pref";

    /** Folder under "res" that holds unpacked preview archives. */
    public static final String subDir = "preview";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static File baseDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    /** The cached document, or "" when none was saved. */
    public static String getCache(Context context, String name) {
        return prefs(context).getString(name, "");
    }

    public static void saveCache(Context context, String name, String content) {
        prefs(context).edit().putString(name, content).apply();
    }

    /** The version saved with the cached document, or 0. */
    public static int getVersion(Context context, String name) {
        return prefs(context).getInt(name + "_version", 0);
    }

    public static void saveVersion(Context context, int version, String name) {
        prefs(context).edit().putInt(name + "_version", version).apply();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** The folder downloads of one kind go to; it is made when missing. */
    public static File getDownloadDir(Context context, String dirName) {
        File dir = new File(new File(baseDir(context), "download"), dirName);
        dir.mkdirs();
        return dir;
    }

    /** A downloaded file of one kind, by name. */
    public static File getCacheFile(Context context, String dirName, String name) {
        return new File(getDownloadDir(context, dirName), name);
    }

    /** A resource downloaded into one folder under "res", by name. */
    public static File getResFile(Context context, String dirName, String name) {
        return new File(new File(new File(baseDir(context), "res"), dirName), name);
    }

    public static File getDefaultResFile(Context context, String name) {
        return getResFile(context, "res_default", name);
    }

    public static final class Companion {
        public static void saveString(Context context, String name, String content) {
            saveCache(context, name, content);
        }

        public static void saveInt(Context context, int version, String name) {
            saveVersion(context, version, name);
        }

        /** The local file of a downloaded free-style widget style. */
        public static File getFile(Context context, String name) {
            return getResFile(context, "freestyle", name);
        }

        /**
         * Unpacks "x.zip" into the folder "x" beside it, then deletes the archive. Entries that
         * would land outside that folder are skipped.
         */
        public static void unzip(File zipFile) throws IOException {
            String path = zipFile.getAbsolutePath();
            File target = new File(path.endsWith(".zip") ? path.substring(0, path.length() - 4) : path + "_unzip");
            target.mkdirs();
            String root = target.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[4096];
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    File out = new File(target, entry.getName());
                    if (!out.getCanonicalPath().startsWith(root)) {
                        continue;
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                        int n;
                        while ((n = zip.read(buffer)) != -1) {
                            os.write(buffer, 0, n);
                        }
                    }
                }
            }
            zipFile.delete();
        }
    }
}
