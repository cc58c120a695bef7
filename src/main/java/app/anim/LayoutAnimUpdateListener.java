/*
 * Per-frame update listener with two behaviours picked by mode; in both, the animated value must
 * be a Float. Mode 0 moves the guide pointer diagonally. Any other mode resizes the wallpaper
 * options preview container and rescales and shifts the preview view to match.
 */
package app.anim;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import app.ui.Holder;

import com.midelor.launcherguide.GuideSetDefaultView;

import wallpaper.picker.OptionsPresenter;

public final class LayoutAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public LayoutAnimUpdateListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (mode) {
            case 0:
                GuideSetDefaultView guide = (GuideSetDefaultView) target;
                float translationX = guide.pointerView.getTranslationX();
                float translationY = guide.pointerView.getTranslationY();
                float value = (Float) animator.getAnimatedValue();
                // The value is assigned to the translation on every frame, so the pointer's
                // offset follows the animated value directly; values 1, 2 and 3 end at an
                // offset of 3.
                guide.pointerView.setTranslationX(value);
                guide.pointerView.setTranslationY(value);
                break;
            default:
                float fraction = (Float) animator.getAnimatedValue();
                OptionsPresenter presenter = (OptionsPresenter) target;
                ViewGroup.LayoutParams layoutParams = presenter.previewContainer.getLayoutParams();
                int measuredWidth = ((ViewGroup) presenter.previewContainer.getParent()).getMeasuredWidth();
                float aspectRatio = Holder.getInstance().getAspectRatio(presenter.previewContainer.getContext());
                float measuredFloat = (float) measuredWidth;
                // f is half of the parent's measured width and serves as the divisor below, so the
                // parent must already have been measured.
                float f = measuredFloat * 0.5f;
                // The computed width is truncated to int and stored straight into the layout
                // params, then divided by f. The result is a scale of 1 when the container is half
                // as wide as its parent.
                float scale = (layoutParams.width = (int) androidx.constraintlayout.core.a_2.D(measuredFloat, 0.5f, fraction, f)) / f;
                presenter.previewView.setScaleX(scale);
                presenter.previewView.setScaleY(scale);
                // Example: a 1000 px parent gives f = 500; a new width of 750 gives a scale of 1.5
                // and a horizontal shift of 0.5 × 1000 × 0.5 = 250.
                float translationXValue = (scale - 1.0f) * ((float) ((ViewGroup) presenter.previewContainer.getParent()).getMeasuredWidth()) * 0.5f;
                float translationYValue = androidx.constraintlayout.core.a_2.A(layoutParams.width, aspectRatio, f * aspectRatio, 2.0f);
                presenter.previewView.setTranslationX(translationXValue);
                presenter.previewView.setTranslationY(translationYValue);
                // Changing layoutParams.width in place takes effect only after a layout pass,
                // which this call requests.
                presenter.previewContainer.requestLayout();
        }
    }
}
