/*
 * Holds thin static wrappers around framework calls, so callers reach them through a single class.
 */
package app.util;

import android.content.res.Resources;
import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

/**
 * Utility class to abstracts SDK differences.
 */
public abstract class ApiCompat {

    public static int getTransparentColor(final Resources resources) {
        // Passes a null theme, so the color comes from resources alone.
        return resources.getColor(android.R.color.transparent, null);
    }

    public static void applyMediaUri(final MediaDescription.Builder builder, final Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void applyTextDirection(final StaticLayout.Builder builder, final TextDirectionHeuristic textDirection) {
        builder.setTextDirection(textDirection);
    }
}
