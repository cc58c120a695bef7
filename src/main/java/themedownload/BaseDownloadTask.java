package themedownload;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks a downloaded theme zip into its folder (e.g. .ThemeStore/Neon/), which from then on
 * marks the theme as downloaded, and tells the store's lists
 * (com.welrovan.themeaction_installed_theme). The result is the number of bytes unpacked, or null
 * when the zip could not be read.
 */
public class BaseDownloadTask extends AsyncTask<Object, Object, Object> {
    public final String zipPath;
    public final String destDir;
    public final Context context;

    public BaseDownloadTask(String zipPath, String destDir, Context context) {
        this.zipPath = zipPath;
        this.destDir = destDir;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        long total = 0;
        File dest = new File(destDir);
        try (ZipFile zip = new ZipFile(zipPath)) {
            String root = dest.getCanonicalPath() + File.separator;
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) continue;
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                        total += n;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return total;
    }

    @Override
    protected void onPostExecute(Object result) {
        onFinished((Long) result);
    }

    /** The zip is unpacked (result null: it was not). */
    public void onFinished(Long result) {
        if (result == null || context == null) return;
        Intent intent = new Intent("com.welrovan.themeaction_installed_theme");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
