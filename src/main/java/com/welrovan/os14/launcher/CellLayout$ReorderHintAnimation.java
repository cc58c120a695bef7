package com.welrovan.os14.launcher;

import android.view.View;

/**
 * The hint that an item will move when a drop reorders a page: the item's view shifts and scales from
 * where it is (init) towards where it would go (final); Folder$18 (case 2) blends the two on each frame.
 */
final class CellLayout$ReorderHintAnimation {
    final View child;
    final float initDeltaX;
    final float initDeltaY;
    final float finalDeltaX;
    final float finalDeltaY;
    final float initScale;
    final float finalScale;

    CellLayout$ReorderHintAnimation(View child, float finalDeltaX, float finalDeltaY, float finalScale) {
        this.child = child;
        this.initDeltaX = child.getTranslationX();
        this.initDeltaY = child.getTranslationY();
        this.initScale = child.getScaleX();
        this.finalDeltaX = finalDeltaX;
        this.finalDeltaY = finalDeltaY;
        this.finalScale = finalScale;
    }
}
