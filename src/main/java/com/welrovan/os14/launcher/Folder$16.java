/*
 * Animator update listener whose branch picks the target. Branch 0 drives a folder's open
 * transition from the animated fraction, and branch 1 recolours a fast-scroll thumb. Any other
 * value fades out a DragLayer's fade view.
 */
package com.welrovan.os14.launcher;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.view.View;

final class Folder$16 implements ValueAnimator.AnimatorUpdateListener{
    public final int branch;
    final Object owner;

    public Folder$16(Object owner, int branch) {
        this.branch = branch;
        this.owner = owner;
    }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator)  {
      switch (branch) {
      case 0:
        // Folder alpha reaches 1 within the first fifth of the animation: a fraction of 0.1 gives
        // 0.5, and 0.2 gives 1.0.
        Float f = (Float) valueAnimator.getAnimatedValue();
        float max = Math.min(f.floatValue() * 5.0F, 1.0F);
        Folder x = (Folder) owner;
        float interpolation = Folder.getInterpolator(x).getInterpolation(f.floatValue());
        // Scale moves from the stored start scale to 1 and translation from its start value to 0;
        // a start scale of 0.5 at interpolation 0.5 gives 0.75.
        float x2 = (Folder.getStartScaleX(x) * (1.0F - interpolation)) + interpolation;
        float y = (Folder.getStartScaleY(x) * (1.0F - interpolation)) + interpolation;
        float x3 = Folder.getStartTranslationX(x) * (1.0F - interpolation);
        float y2 = Folder.getStartTranslationY(x) * (1.0F - interpolation);
        x.setScaleX(x2);
        x.setScaleY(y);
        x.setTranslationX(x3);
        x.setTranslationY(y2);
        x.setAlpha(max);
        if (Folder.getIconView(x) != null) {
          // The icon runs the opposite way, from unit scale and no offset toward its stored scale
          // and offset, and is fully faded once interpolation reaches one third.
          float x4 = (Folder.getIconScaleX(x) * interpolation) + (1.0F - interpolation);
          float y3 = (Folder.getIconScaleY(x) * interpolation) + (1.0F - interpolation);
          float x5 = Folder.getIconTranslationX(x) * interpolation;
          float y4 = Folder.getIconTranslationY(x) * interpolation;
          Folder.getIconView(x).setScaleX(x4);
          Folder.getIconView(x).setScaleY(y3);
          Folder.getIconView(x).setTranslationX(x5);
          Folder.getIconView(x).setTranslationY(y4);
          float min = Math.min(interpolation * 3.0F, 1.0F);
          Folder.getIconView(x).setAlpha(1.0F - min);
        }
        return;
      default:
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // An animated value of 0 leaves the fade view opaque, and 1 makes it transparent.
        DragLayer.getFadeView((DragLayer) owner).setAlpha(1.0f - floatValue);
        return;
      case 1:
        BaseRecyclerViewFastScrollBar x6 = (BaseRecyclerViewFastScrollBar) owner;
        // The animated value is an ARGB colour, and only the thumb's rectangle is invalidated to
        // redraw it.
        x6.mThumbPaint.setColor(((Integer) valueAnimator.getAnimatedValue()).intValue());
        View rv = x6.mRv;
        Point thumbOffset = x6.mThumbOffset;
        rv.invalidate(thumbOffset.x, thumbOffset.y, thumbOffset.x + x6.mThumbWidth, thumbOffset.y + x6.mThumbHeight);
        return;
    }}
  }
