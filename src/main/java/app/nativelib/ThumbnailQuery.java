package app.nativelib;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the MediaStore thumbnail rows of one image or video content Uri. */
public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
