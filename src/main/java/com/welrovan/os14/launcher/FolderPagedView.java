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

    /** Moves each app between the free rank and the target rank one rank towards the free one, so the target is free. */
    public void realTimeReorder(int emptyRank, int targetRank) {
        int step = targetRank > emptyRank ? 1 : -1;
        int delay = 0;
        for (int rank = emptyRank + step; rank != targetRank + step; rank += step) {
            View child = getChildAt(rank % mCountX, rank / mCountX);
            int to = rank - step;
            if (animateChildToPosition(child, to % mCountX, to / mCountX, 230, delay, true, true)) {
                delay += 30;
            }
        }
    }
}
