package com.welrovan.os14.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The super folder's content: cover, previews and app list (layout super_folder_layout). */
public class FolderSuperLayout extends FrameLayout {
    public FolderSuperLayout(Context context) {
        super(context);
    }

    public FolderSuperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The app grid's size: spanX columns, spanY rows. */
    public int gridSpanX;
    public int gridSpanY;

    public void updateGridLayout(int spanX, int spanY) {
        gridSpanX = spanX;
        gridSpanY = spanY;
        requestLayout();
    }
}
