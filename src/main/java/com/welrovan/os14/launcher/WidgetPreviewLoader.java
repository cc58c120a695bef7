package com.welrovan.os14.launcher;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Loads the previews of widgets. Bitmaps that a preview no longer uses are kept in mUnusedBitmaps
 * for reuse; Launcher69's last case hands one back there, under the list's own lock.
 */
public class WidgetPreviewLoader {
    public final ArrayList<Bitmap> mUnusedBitmaps = new ArrayList<>();

    /** The loading of one preview, for its loader (outer). */
    public static class PreviewLoadTask {
        public final WidgetPreviewLoader outer;

        public PreviewLoadTask(WidgetPreviewLoader outer) {
            this.outer = outer;
        }
    }
}
