/*
 * Holds what thumbnail loading needs: a query, a URI factory, a content resolver and the caller's
 * result list, each stored as passed.
 */
package app.nativelib;

import android.content.ContentResolver;

import app.nativelib.ThumbnailUriFactory;

import java.util.ArrayList;
import java.util.List;

public final class ThumbnailLoader {

    public final ThumbnailQuery query;
    public final ThumbnailUriFactory uriFactory;
    public final ContentResolver resolver;
    /**
     * This is the same list object the caller passed in, not a copy.
     */
    public final List results;

    public ThumbnailLoader(ArrayList results, ThumbnailQuery query, ThumbnailUriFactory uriFactory, ContentResolver resolver) {
        this.query = query;
        this.uriFactory = uriFactory;
        this.resolver = resolver;
        this.results = results;
    }

}
