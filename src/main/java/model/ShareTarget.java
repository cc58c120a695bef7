package model;

import android.graphics.Bitmap;

/**
 * One app or system screen shown in the theme preview's icon grid (ThemePreviewActivity.previewCache): its title,
 * its key for the theme's icon lookup, its own icon (defaultBitmap) and, once the theme has drawn it, the themed icon
 * (bitmap), which the grid shows in its place.
 */
public class ShareTarget {
    public String title;
    public String key;
    public Bitmap defaultBitmap;
    public Bitmap bitmap;
}
