/*
 * Each frame, moves the guide's slide view vertically by the animated Float value. The pointer
 * follows, shifted by a fixed offset, only once that value passes a start threshold.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.midelor.launcherguide.GuideSetDefaultView;

public final class GuideTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuideSetDefaultView guideView;
    public final float startOffset;
    public final float offset;

    public GuideTranslateListener(GuideSetDefaultView guideView, float startOffset, float offset) {
        this.guideView = guideView;
        this.startOffset = startOffset;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        GuideSetDefaultView guide = guideView;
        guide.slideView.setTranslationY(value);
        // Example: with startOffset 100 and offset 20, a value of 50 moves only the slide, while
        // 150 puts the slide at 150 and the pointer at 170. Below the threshold, the pointer keeps
        // its last translation.
        if (value > startOffset) {
            guide.pointerView.setTranslationY(value + offset);
        }
    }
}
