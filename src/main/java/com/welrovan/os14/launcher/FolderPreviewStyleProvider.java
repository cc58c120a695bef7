package com.welrovan.os14.launcher;

/**
 * How a folder's icon previews its apps: a grid of 2x2, 3x3 or 2x3 small icons, which slides sideways
 * (mCurrentPageItemsTransX, set by the page-slide animations Launcher62 and Folder$18) to turn to the
 * next page of the folder's apps.
 */
public abstract class FolderPreviewStyleProvider {
    public final FolderIcon mFolderIcon;
    /** How far the shown page's items are moved sideways, in pixels; the icon redraws after each change. */
    public float mCurrentPageItemsTransX;
    /** Whether the preview shows the first page of the folder's apps (again once a slide back has ended). */
    public boolean isFirstPage = true;

    FolderPreviewStyleProvider(FolderIcon folderIcon) {
        mFolderIcon = folderIcon;
    }

    /** The 2x2 preview. */
    public static class FolderPreviewStyleGrid2Provider extends FolderPreviewStyleProvider {
        public FolderPreviewStyleGrid2Provider(FolderIcon folderIcon) {
            super(folderIcon);
        }
    }

    /** The 3x3 preview. */
    public static class FolderPreviewStyleGrid3Provider extends FolderPreviewStyleProvider {
        public FolderPreviewStyleGrid3Provider(FolderIcon folderIcon) {
            super(folderIcon);
        }
    }

    /** The 2x3 preview. */
    public static class FolderPreviewStyleGrid2x3Provider extends FolderPreviewStyleProvider {
        public FolderPreviewStyleGrid2x3Provider(FolderIcon folderIcon) {
            super(folderIcon);
        }
    }
}
