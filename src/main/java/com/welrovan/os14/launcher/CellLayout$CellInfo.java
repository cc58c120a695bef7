package com.welrovan.os14.launcher;

import android.view.View;

/** The cell a long press was on: its view (Folder$8 6 clears the view's animation). */
public class CellLayout$CellInfo {
    public View cell;
}
