/*
 * Removes a view from its parent, with the mode choosing how. Mode 0 takes a SearchRingView out of
 * the shortcuts container of the CellLayout that owns a Folder$10 target. Any other mode removes a
 * Folder target from a DragLayer.
 */
package com.welrovan.os14.launcher;

import android.view.View;

public final class RemoveViewTask implements Runnable {
    public final int mode;

    public final View view;
    
    public final Object target;
       
    public RemoveViewTask(Object target, View view, int locationMode) {
        this.mode = locationMode;
        this.target = target;
    	this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                boolean useS10Folder = Folder.USE_S10_FOLDER;
                ((DragLayer)view).removeView((Folder)target);
                break;
             case 0:
                ((CellLayout)((Folder$10)target).owner).mShortcutsAndWidgets.removeView((SearchRingView)view);
                break;
        }
    }
}
