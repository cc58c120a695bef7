/*
 * Wraps another OkHttp body, passing its type and length through. The first source() call wraps
 * the inner source so that every later read counts bytes. The count is cumulative across reads,
 * and reports go through a main-looper Handler so that they run on the UI thread.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.settings.ui.BackgroundTask;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * A download's body that reports the bytes read so far: each read posts a BackgroundTask (default
 * kind) on tracker, which hands the percentage to the url's listener in ProgressRegistry.
 */
public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody body;
    public final Handler tracker = new Handler(Looper.getMainLooper());
    public final String url;
    private BufferedSource source;

    public ProgressResponseBody(String url, ResponseBody body) {
        this.url = url;
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built lazily and cached, so repeated source() calls share one counter and one inner
        // source.
        if (source == null) {
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long total;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long read = super.read(sink, byteCount);
                    // A result of -1 marks the end of the source and is not added. For example,
                    // reads of 8192 then 4000 bytes post totals of 8192 and then 12192.
                    if (read != -1) {
                        total += read;
                        tracker.post(new BackgroundTask(new ProgressEvent(ProgressResponseBody.this, total), -1));
                    }
                    return read;
                }
            });
        }
        return source;
    }
}
