package asset;

import android.net.Uri;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A picture behind a content URI; its full bitmaps are cropped and handed on off the main thread. */
public class ContentUriAsset {
    public static final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();
    public final Uri uri;

    public ContentUriAsset(Uri uri) {
        this.uri = uri;
    }
}
