/*
 * Copies a response body to disk in 4 KB chunks while reporting progress to a list of download
 * callbacks. A body whose content type or subtype is "zip" is saved under the target path plus
 * ".zip" and then passed to PrefUtils for unzipping. Every callback gets onProgress during the
 * copy and onSuc after completion. Streams are closed in finally, so an IOException reaches the
 * caller with no success callback.
 */
package com.lib.request.util;

import android.text.TextUtils;

import com.lib.request.PrefUtils;
import com.lib.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

public class DownloadParser {
    /**
     * callbackList must hold only Request.DownloadCallback instances, because each element is cast
     * when notified.
     */
    public static void download(File file, ResponseBody body, ArrayList callbackList) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Creates any missing parent directories; the file itself is created separately below.
        file.getParentFile().mkdirs();
        boolean isZip = false;
        String type = body.contentType() == null ? null : body.contentType().type();
        String subtype = body.contentType() == null ? null : body.contentType().subtype();
        if (TextUtils.equals("zip", type) || TextUtils.equals("zip", subtype)) {
            File zipFile = new File(file.getAbsolutePath() + ".zip");
            file = zipFile;
            isZip = true;
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        try {
            byte[] fileReader = new byte[4096];
            // contentLength can be -1 when the length is unknown. In that case the equality test
            // below never matches, and progress depends only on the time throttle.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);
            long lastUpdateTime = 0;
            while (true) {
                int read = inputStream.read(fileReader);
                if (read == -1) {
                    break;
                }
                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
                long time = System.currentTimeMillis();
                // Progress fires at most once per 300 ms, and also when the byte count reaches the
                // declared length. Because lastUpdateTime starts at 0, the first chunk always
                // reports.
                if (time - lastUpdateTime > 300 || fileSizeDownloaded == fileSize) {
                    for (int i = 0; i < callbackList.size(); i++) {
                        Request.DownloadCallback callback = (Request.DownloadCallback) callbackList.get(i);
                        callback.onProgress(fileSizeDownloaded, fileSize);
                    }
                    lastUpdateTime = time;
                }
            }
            outputStream.flush();
            // Unzipping runs before onSuc, so callbacks hear of success only after extraction
            // returns.
            if (isZip) {
                PrefUtils.Companion.unzip(file);
            }

            for (int i = 0; i < callbackList.size(); i++) {
                Request.DownloadCallback callback = (Request.DownloadCallback) callbackList.get(i);
                callback.onSuc();
            }

        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}
