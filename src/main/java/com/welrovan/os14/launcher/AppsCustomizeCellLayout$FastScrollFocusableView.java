package com.welrovan.os14.launcher;

/** A cell of the drawer that grows while the fast scroller points at it. */
public interface AppsCustomizeCellLayout$FastScrollFocusableView {
    void setFastScrollFocused(boolean focused, boolean animate);
}
