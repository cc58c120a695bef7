package com.welrovan.os14.launcher.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/** File helpers of the launcher: the common-apps rank list in the assets, file removal. */
public final class FileUtil {
    /** Asset that ranks the common apps, one package name a line, most used first. */
    static final String RANK_PKG_ASSET = "rank_pkg";

    private FileUtil() {
    }

    /** The folder that the settings' backups go in (BackupDialogListener), a folder per backup name. */
    public static String getBaseBackupPath() {
        return android.os.Environment.getExternalStorageDirectory().getPath() + "/Launcher/backup";
    }

    /** The package names of the assets' rank file in order; empty when there is no such file. */
    public static ArrayList<String> readAssetsRankPkgFile(Context context) {
        ArrayList<String> packages = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(RANK_PKG_ASSET), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()) {
                    packages.add(line);
                }
            }
        } catch (IOException e) {
            // no rank file: the caller falls back to its built-in list
        }
        return packages;
    }

    /** Deletes the file at path; true when it is gone. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** The themes folder on the SD card (below Android Q themes may stand there): <storage>/.ThemePlay/ */
    public static String getSDCardThemePath() {
        return android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemePlay/";
    }

    /** The text of an asset file; empty when there is no such file. */
    public static String readAssetFile(Context context, String name) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(name), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line).append('\n');
            }
        } catch (IOException e) {
            // no such asset
        }
        return text.toString();
    }

    /** Copies a built-in theme (assets "themes/<name>") into the themes folder, where the theme screens find it. */
    public static void copyTheme(Context context, String name) {
        File out = new File(getSDCardThemePath(), name);
        try (java.io.InputStream in = context.getAssets().open("themes/" + name)) {
            out.getParentFile().mkdirs();
            try (java.io.OutputStream os = new java.io.FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            // no such built-in theme, or no storage
        }
    }
}
