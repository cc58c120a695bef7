/*
 * Handles animator lifecycle events for several launcher views, choosing its end, start and cancel
 * behaviour by the case index given with the target. In case 0 it brackets a folder animation:
 * start switches the folder to a hardware layer, and end drops that layer, shows the folder icon
 * and posts follow-up work to the drag layer. Only case 1 handles cancel, and it does the same
 * reset as on end. Every other case falls back to the adapter's defaults on start and cancel.
 */
package com.welrovan.os14.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Folder$19 extends AnimatorListenerAdapter {
    // Selects which of the shared listener behaviours this instance runs
    public final int caseIndex;
    /**
     * Cast per case; case 2 accepts a null Runnable and then does nothing.
     */
    final Object target;
    public Folder$19(Object target, int caseIndex) {
        super();
        this.caseIndex =caseIndex;
        this.target = target;
        return;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.caseIndex) {
            case 0:
                Folder folder = (Folder) this.target;
                folder.setLayerType(View.LAYER_TYPE_NONE, null);
                folder.mFolderIcon.setVisibility(View.VISIBLE);
                if (folder.mLauncher.getDragLayer() != null) {
                    // The deferred action runs later on the drag layer's message queue rather than
                    // inside this callback; it is skipped when the drag layer is null.
                    folder.mLauncher.getDragLayer().post(new DeferredActionRunnable(this, 0));
                    return;
                }
                return;
            case 1:
                BubbleTextView bubbleTextView = (BubbleTextView) this.target;
                // Removes every listener from the button's animator, including this one, before
                // the reset.
                BubbleTextView.getAnimator(bubbleTextView).removeAllListeners();
                BubbleTextView.resetAnimator(bubbleTextView);
                return;
            case 2:
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            case 3:
                ((FolderPreviewStyleProvider.FolderPreviewStyleGrid2Provider) this.target).isFirstPage = true;
                return;
            case 4:
                ((FolderPreviewStyleProvider.FolderPreviewStyleGrid3Provider) this.target).isFirstPage = true;
                return;
            case 5:
                ((InterruptibleInOutAnimator) this.target).getClass();
                return;
            default:
                ((View) this.target).setLayerType(View.LAYER_TYPE_NONE, null);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.caseIndex) {
            case 0:
                ((Folder) this.target).setLayerType(View.LAYER_TYPE_HARDWARE, null);
                return;
            default:
                super.onAnimationStart( animator);
                return;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.caseIndex) {
            case 1:
                BubbleTextView bubbleTextView = (BubbleTextView) this.target;
                BubbleTextView.getAnimator(bubbleTextView).removeAllListeners();
                BubbleTextView.resetAnimator(bubbleTextView);
                return;
            default:
                super.onAnimationCancel( animator);
                return;
        }
    }
}
