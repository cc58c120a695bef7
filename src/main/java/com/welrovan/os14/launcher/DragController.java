package com.welrovan.os14.launcher;

/** Follows a drag of an item over the launcher's views. */
public class DragController {
    boolean mDragging;

    public boolean isDragging() {
        return mDragging;
    }
}
