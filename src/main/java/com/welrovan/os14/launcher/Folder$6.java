/*
 * Listens to a folder's animations in two roles picked by caseIndex. Role 1 marks an open: at
 * start it announces the folder as opened and sets state 1, and at end it calls
 * onOpenAnimationFinished, drops the hardware layer and sets state 0. Role 0 only repairs the view
 * at end, restoring alpha and scale to 1 when alpha was left below 1.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Folder$6 extends AnimatorListenerAdapter {
    // Selects which of the merged listener bodies runs.
    public final int caseIndex;
    final Folder targetFolder;

    public Folder$6(Folder folder, int i) {
        this.caseIndex = i;
        this.targetFolder = folder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Any index other than 0 takes the open-finish path here, though only index 1 gets the
        // start work.
        if (this.caseIndex != 0) {
            Folder folder = this.targetFolder;

            Folder.onOpenAnimationFinished(folder);
            folder.setLayerType(View.LAYER_TYPE_NONE, null);
            Folder.setState(folder, 0);
        } else {
            super.onAnimationEnd(animation);
            Folder folder2 = this.targetFolder;
            if (folder2.getAlpha() < 1.0f) {
                folder2.setAlpha(1.0f);
                folder2.setScaleX(1.0f);
                folder2.setScaleY(1.0f);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (this.caseIndex != 1) {
            super.onAnimationStart(animator);
            return;
        }
        Folder folder = this.targetFolder;
        Folder.sendAccessibilityAnnouncement(folder, folder.getContext().getString(R.string.folder_opened));
        Folder.setState(folder, 1);
    }
}
