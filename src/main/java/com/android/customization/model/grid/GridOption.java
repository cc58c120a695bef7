/*
 * An immutable grid choice: every field is final and is set once, in the constructor.
 */
package com.android.customization.model.grid;

import android.net.Uri;

/** One launcher grid size offered by the provider's "list_options". */
public final class GridOption {
    public final String title;
    public final String name;
    public final boolean isCurrent;
    public final int rows;
    public final int cols;
    public final Uri previewImageUri;
    public final int previewPagesCount;
    public final String iconShapePath;

    /**
     * rows and cols are adjacent ints, so swapped arguments compile and silently transpose the
     * grid.
     */
    public GridOption(String title, String name, boolean isCurrent, int rows, int cols, Uri previewImageUri,
                      int previewPagesCount, String iconShapePath) {
        this.title = title;
        this.name = name;
        this.isCurrent = isCurrent;
        this.rows = rows;
        this.cols = cols;
        this.previewImageUri = previewImageUri;
        this.previewPagesCount = previewPagesCount;
        this.iconShapePath = iconShapePath;
    }
}
