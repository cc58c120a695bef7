package com.midelor.launcherguide;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.anim.GuideTranslateListener;
import app.anim.LoadingAnimListener;
import app.anim.ViewAnimListener;
import app.anim.ScaleUpdateListener;
import app.anim.ViewAnimUpdateListener;

import com.welrovan.os14.launcher.R;

/**
 * Animated hint that shows how to pick this launcher as the default home app: a pointer taps the
 * launcher's row in the system chooser, drags it, lets go, then moves over to its state mark and taps it.
 * The host starts {@link #animatorSet}; each restart after it ends uses up one of {@link #repeatCount}.
 */
public class GuideSetDefaultView extends FrameLayout {
    /** The row that stands for this launcher in the system's home-app chooser. */
    public View slideView;
    /** The mark that shows whether the row is chosen. */
    public View stateView;
    /** The hand that taps and drags. */
    public ImageView pointerView;
    public AnimatorSet animatorSet;
    public int repeatCount = 3;

    public GuideSetDefaultView(Context context) {
        this(context, null);
    }

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;

        slideView = new View(context);
        slideView.setBackgroundResource(R.drawable.guide_slide_default);
        addView(slideView, new LayoutParams((int) (220 * density), (int) (48 * density), Gravity.TOP | Gravity.START));

        stateView = new View(context);
        stateView.setBackgroundResource(R.drawable.guide_state_default);
        LayoutParams stateParams = new LayoutParams((int) (24 * density), (int) (24 * density), Gravity.TOP | Gravity.START);
        stateParams.leftMargin = (int) (184 * density);
        stateParams.topMargin = (int) (12 * density);
        addView(stateView, stateParams);

        pointerView = new ImageView(context);
        pointerView.setImageResource(R.drawable.guide_pointer);
        LayoutParams pointerParams = new LayoutParams((int) (40 * density), (int) (40 * density), Gravity.TOP | Gravity.START);
        pointerParams.leftMargin = (int) (90 * density);
        pointerParams.topMargin = (int) (28 * density);
        addView(pointerView, pointerParams);

        // Press on the row.
        ValueAnimator press = ValueAnimator.ofFloat(1.0f, 0.8f);
        press.setDuration(200L);
        press.addUpdateListener(new LoadingAnimListener(0, this));
        // Drag the row down and back; the pointer catches up once the row has moved a quarter of the way.
        float drag = 40 * density;
        ValueAnimator slide = ValueAnimator.ofFloat(0.0f, drag, 0.0f);
        slide.setDuration(800L);
        slide.addUpdateListener(new GuideTranslateListener(this, drag / 4, -drag / 4));
        // Let go of the row.
        ValueAnimator release = ValueAnimator.ofFloat(0.8f, 1.0f);
        release.setDuration(200L);
        release.addUpdateListener(new ViewAnimUpdateListener(this, 0));
        // Move over to the state mark.
        ValueAnimator move = ValueAnimator.ofFloat(0.0f, 94 * density);
        move.setDuration(600L);
        move.addUpdateListener(new ScaleUpdateListener(this, 1));
        // Tap on the state mark.
        ValueAnimator tap = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
        tap.setDuration(400L);
        tap.addUpdateListener(new ScaleUpdateListener(this, 0));
        // The tapped state mark shows "done".
        tap.addListener(new app.anim.DefaultAnimListener(this, 0));

        animatorSet = new AnimatorSet();
        animatorSet.playSequentially(press, slide, release, move, tap);
        // One second after each run the next starts while repeats last (ActionRunnable 4).
        animatorSet.addListener(new ViewAnimListener(this, 0));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animatorSet.cancel();
    }
}
