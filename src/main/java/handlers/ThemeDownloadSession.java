package handlers;

import android.os.AsyncTask;

import com.bumptech.glide.e_2;
import com.lib.request.ServerAddress;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.handlers.IconPackDownloadTask;
import app.handlers.ProgressFileOutputStream;

/**
 * Downloads a store theme's zip (zip_url) into savePath, showing the percent on the download
 * button; a zip that is already complete there is not fetched again. Then the zip is unpacked
 * into the theme's folder and its icon pack fetched (IconPackDownloadTask), and the button offers
 * Apply. The result is the zip's size in bytes, or null when the download failed.
 */
public class ThemeDownloadSession extends AsyncTask<Void, Integer, Long> {
    public final ThemeDownloadActivity activity;
    public final String zipUrl;
    public final String savePath;
    public final DownloadListener listener;
    public int downloadedBytes;
    public long totalBytes;
    public File zipFile;

    public ThemeDownloadSession(ThemeDownloadActivity activity, String zipUrl, String savePath, DownloadListener listener) {
        this.activity = activity;
        this.zipUrl = zipUrl;
        this.savePath = savePath;
        this.listener = listener;
    }

    /** Hands the bytes written so far to the button (from the download's thread). */
    public static void postProgress(ThemeDownloadSession session, Integer[] values) {
        session.publishProgress(values);
    }

    @Override
    protected void onPreExecute() {
        activity.downloadButton.setState(1);
        activity.downloadButton.setProgress(0);
    }

    @Override
    protected Long doInBackground(Void... params) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(ServerAddress.of(zipUrl));
            new File(savePath).mkdirs();
            zipFile = new File(savePath, new File(url.getPath()).getName());
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            totalBytes = connection.getContentLengthLong();
            if (totalBytes <= 0) totalBytes = (long) (activity.downloadButton.zipSize * 1024 * 1024);
            if (zipFile.isFile() && zipFile.length() == totalBytes) return totalBytes;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new ProgressFileOutputStream(this, zipFile)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return zipFile.length();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (totalBytes > 0) {
            activity.downloadButton.setProgress((int) (values[0] * 100L / totalBytes));
        }
    }

    @Override
    protected void onPostExecute(Long result) {
        if (result == null) {
            activity.downloadButton.setState(0);
            return;
        }
        activity.downloadButton.setProgress(100);
        new IconPackDownloadTask(this, zipFile.getPath(), e_2.f_2 + activity.themeData.name.trim() + "/", activity)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        activity.themeData.isDownloaded = true;
        activity.downloadButton.setState(2);
    }
}
