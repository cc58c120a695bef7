// Stand-in for OkHttp's cache-entry body sink (an internal, unnamed class of okhttp3.Cache that cannot be built from
// outside): it writes a response body into a disk-cache entry and, when closed, marks the request done (under the
// cache's lock, once) and commits the entry.
package cache;

import app.thumbnail.CancellableBitmapCallback;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;
import okio.ForwardingSink;
import okio.Sink;

public class CacheBodySink extends ForwardingSink {
    private final CancellableBitmapCallback request;
    private final DiskLruCache.Editor editor;

    public CacheBodySink(CancellableBitmapCallback request, Sink sink, DiskLruCache.Editor editor) {
        super(sink);
        this.request = request;
        this.editor = editor;
    }

    @Override
    public void close() throws IOException {
        synchronized (request.drawable) {
            if (request.fadeIn) {
                return;
            }
            request.fadeIn = true;
        }
        super.close();
        editor.commit();
    }
}
