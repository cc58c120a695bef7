package com.google.android.gms.internal.ads;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/** The app's content query helper (Android 8+ query with a Bundle of arguments). */
public final class b_2 {
    /**
     * Queries with selection, selection arguments and sort order passed as the Bundle's
     * ContentResolver.QUERY_ARG_* keys; null when the provider is missing.
     */
    public static Cursor c(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        return resolver.query(uri, projection, queryArgs, null);
    }
}
