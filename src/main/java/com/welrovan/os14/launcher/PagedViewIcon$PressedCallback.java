package com.welrovan.os14.launcher;

/** Told when a drawer icon is pressed. */
public interface PagedViewIcon$PressedCallback {
    void iconPressed(PagedViewIcon icon);
}
