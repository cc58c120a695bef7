package app.theme;

import android.graphics.Bitmap;

/** A row of the theme list (ThemeListAdapter): the theme's package, title, preview and badges. */
public class ThemeInfo {
    public String packageName;
    public String title;
    public String previewPath;
    public String previewUrl;
    /** 1 shows the first badge, 2 the second, anything else none. */
    public int status;
    public boolean marked;
    public boolean skipLocalPreview;
    public Bitmap preview;

    /** Frees the preview bitmap this row holds. */
    public void recycle() {
        if (preview != null && !preview.isRecycled()) {
            preview.recycle();
        }
        preview = null;
    }
}
