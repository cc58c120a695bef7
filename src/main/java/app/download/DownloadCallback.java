package app.download;

import android.util.Log;

import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;

/**
 * Receives a downloaded theme's icon pack (IconPackDownloadTask): the pack, a zip kept as file in
 * the folder saveDir, is unpacked there once it has arrived.
 */
public final class DownloadCallback implements Request.DownloadCallback {
    public final File saveDir;
    public final File file;

    public DownloadCallback(File saveDir, File file) {
        this.saveDir = saveDir;
        this.file = file;
    }

    @Override
    public void onSuc() {
        try {
            PrefUtils.Companion.unzip(file);
        } catch (Exception e) {
            Log.e("DownloadCallback", "icon pack not unpacked: " + file, e);
        }
    }

    @Override
    public void onError() {
        Log.e("DownloadCallback", "icon pack not downloaded: " + file);
    }

    @Override
    public void onProgress(long curr, long all) {
    }
}
