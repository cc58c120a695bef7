/*
 * Looks up the mini thumbnail of one video in MediaStore, using the last path segment of the given
 * URI as the video id.
 */
package app.nativelib;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailQuery implements ThumbnailQuery {

    public static final String[] PROJECTION_COLUMNS = {MediaStore.Video.Media.DATA};
    public final ContentResolver resolver;

    public VideoThumbnailQuery(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public Cursor query(Uri uri) {
        // For a URI ending in /42 the argument is "42". Binding it through ? keeps it out of the
        // SQL text.
        String[] selectionArgs = {uri.getLastPathSegment()};
        Uri baseUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Video.Thumbnails.KIND + " = " + MediaStore.Video.Thumbnails.MINI_KIND +
                " AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?";
        @SuppressLint("Recycle") Cursor cursor = resolver.query(
                baseUri,
                PROJECTION_COLUMNS,
                selection,
                selectionArgs,
                null
        );
        // The cursor comes back open, so the caller must close it. It may be null if the provider
        // cannot run the query.
        return cursor;
    }
}
