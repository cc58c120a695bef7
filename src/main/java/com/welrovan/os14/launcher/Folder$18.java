/*
 * Applies each frame of several launcher animations from one listener class. The constructor
 * stores a target object and a case index, and every frame dispatches on that index to cast the
 * target and apply the animated value. Cases 0, 2, 3 and the default read the animator's value as
 * a Float, so they need a float animator. Cases 1 and 4 only request a layout and ignore the
 * value. A target whose type does not match its index throws ClassCastException on the first
 * frame.
 */
package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;

final class Folder$18 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the shared update behaviours this instance runs
    public final int caseIndex;
    /**
     * The object the chosen case casts and updates; its required type depends on caseIndex.
     */
    final Object target;
    public Folder$18(Object target, int caseIndex) {
        this.caseIndex =caseIndex;
        this.target = target;
        return;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.caseIndex) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The icon's fade runs at twice the speed and is clamped, so from progress 0.5 on,
                // min is 1 and the icon's alpha is 1 - 1 = 0 for the second half.
                float min = Math.min(2 * floatValue, 1.0f);
                Folder folder = (Folder) this.target;
                float interpolation = Folder.getInterpolator(folder).getInterpolation(floatValue);
                float inverse = 1.0f - interpolation;
                // The folder blends from its start scale to 1. With a start scale of 0.5 and
                // interpolation 0.4, scaleX = 0.5 * 0.6 + 0.4 = 0.7, and translation shrinks from
                // the start offset towards 0.
                float scaleX = (Folder.getStartScaleX(folder) * inverse) + interpolation;
                float scaleY = (Folder.getStartScaleY(folder) * inverse) + interpolation;
                float translationX = Folder.getStartTranslationX(folder) * inverse;
                float translationY = Folder.getStartTranslationY(folder) * inverse;
                folder.setScaleX(scaleX);
                folder.setScaleY(scaleY);
                folder.setTranslationX(translationX);
                folder.setTranslationY(translationY);
                // Folder alpha follows the raw animated value, not the interpolated one.
                folder.setAlpha(floatValue);
                if (Folder.getIconView(folder) != null) {
                    // The icon runs the opposite blend: scale goes from 1 at interpolation 0 to
                    // the icon scale at 1, and translation goes from 0 to the icon offset.
                    scaleX = (Folder.getIconScaleX(folder) * interpolation) + inverse;
                    scaleY = (Folder.getIconScaleY(folder) * interpolation) + inverse;
                    translationX = Folder.getIconTranslationX(folder) * interpolation;
                    translationY = interpolation * Folder.getIconTranslationY(folder);
                    Folder.getIconView(folder).setScaleX(scaleX);
                    Folder.getIconView(folder).setScaleY(scaleY);
                    Folder.getIconView(folder).setTranslationX(translationX);
                    Folder.getIconView(folder).setTranslationY(translationY);
                    Folder.getIconView(folder).setAlpha(1.0f - min);
                    return;
                }
                return;
            case 1:
                ((AppWidgetResizeFrame) this.target).requestLayout();
                return;
            case 2:
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                CellLayout$ReorderHintAnimation animation = (CellLayout$ReorderHintAnimation) this.target;
                // A linear blend by raw progress: at value 0.25 with initDeltaX 40 and finalDeltaX
                // 0, translationX = 0 + 40 * 0.75 = 30.
                translationX = animation.finalDeltaX * floatValue;
                inverse = 1.0f - floatValue;
                translationX += animation.initDeltaX * inverse;
                translationY = (animation.finalDeltaY * floatValue) + (animation.initDeltaY * inverse);
                animation.child.setTranslationX(translationX);
                animation.child.setTranslationY(translationY);
                // The same blend applies to scale, set equally on both axes.
                floatValue = (floatValue * animation.finalScale) + (animation.initScale * inverse);
                animation.child.setScaleX(floatValue);
                animation.child.setScaleY(floatValue);
                return;
            case 3:
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                FolderPreviewStyleProvider.FolderPreviewStyleGrid2x3Provider provider = (FolderPreviewStyleProvider.FolderPreviewStyleGrid2x3Provider) this.target;
                provider.mCurrentPageItemsTransX = floatValue;
                // Invalidates the folder icon so it redraws with the new items offset.
                provider.mFolderIcon.invalidate();
                return;
            case 4:
                ((KKWidgetResizeFrame) this.target).requestLayout();
                return;
            default:
                // The default covers every index other than 0 to 4 and passes the value straight
                // through as the workspace background alpha.
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((Workspace) this.target).setBackgroundAlpha(floatValue);
                return;
        }
    }
}
