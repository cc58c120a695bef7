package com.welrovan.os14.launcher;

import android.content.Context;
import android.view.View;

/** The content of a folder that is laid out by rank (rank = y * countX + x). */
public class FolderPagedView extends CellLayout {
    public FolderPagedView(Context context, int countX, int countY) {
        super(context, countX, countY);
    }

    // Members that Folder$8 and Folder$10 use.
    /** The folder grid's columns and rows. */
    public final int mGridCountX = mCountX;
    public final int mGridCountY = mCountY;

    /** The page on the screen: this one, whose cells hold the folder's apps. */
    public CellLayout getCurrentCellLayout() {
        return this;
    }
}
