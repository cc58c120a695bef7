package com.welrovan.os14.blurfilter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.handler.ClickDispatcher;
import app.teaching.TeachingViewTask;
import app.ui.colorswatch.ActionClickListener;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;

/**
 * The teaching overlay over the launcher: a tip text and the hand, arrow and icon images that the
 * teaching steps (app.teaching) show, hide and animate in turn. Every part may be absent; the steps
 * check each one for null.
 */
public class TeachingView extends FrameLayout {
    public final Launcher launcher;
    public final Context context;

    public View guideView;
    public View handView;
    public View finishView;
    public TextView tipText;
    public View tipLayout;
    public View swipeHintView;
    public View swipeTextView;
    public View homeGuideView;
    public View arrowView;
    public View homeTextView;
    public View homeIconView;
    public View skipView;
    public ImageView swipeImage;
    /** The glow that travels up with swipeImage in the swipe-up hint. */
    public View swipeHighlight;
    public ImageView hintImage;
    public ImageView hintArrow;
    /** The tip's content, whose height follows the anchor's offset (GeneralTaskRunnable 4), and that anchor. */
    public View contentView;
    public View anchor;
    public Animation goHomeAnimation;
    public ObjectAnimator swipeAnimator;
    public ObjectAnimator highlightAnimator;
    public final WindowManager windowManager;
    /** The teaching step shown now. */
    public static int sStep;

    /** True while a step waits for the user. */
    public boolean isWaiting;
    /** Set by close(); a stopped view takes no further steps. */
    public boolean stopped;
    /** Starts the teaching steps (posted by the start button, app.handler.ClickDispatcher 14). */
    public Runnable showRunnable;
    public Runnable tipRunnable;
    public Runnable slideRunnable;
    public Runnable nextStepRunnable;
    /** After the swipe-up hint: the step that opens search, and the one that follows it. */
    public Runnable openSearchRunnable;
    public Runnable followUpRunnable;

    public TeachingView(Launcher launcher) {
        super(launcher);
        this.launcher = launcher;
        this.context = launcher;
        this.windowManager = (WindowManager) launcher.getSystemService(Context.WINDOW_SERVICE);
        inflate(launcher, R.layout.teaching_view, this);
        guideView = findViewById(R.id.teaching_guide);
        handView = findViewById(R.id.teaching_hand);
        finishView = findViewById(R.id.teaching_finish);
        tipText = findViewById(R.id.teaching_tip_text);
        tipLayout = findViewById(R.id.teaching_tip_layout);
        swipeHintView = findViewById(R.id.teaching_swipe_hint);
        swipeTextView = findViewById(R.id.teaching_swipe_text);
        homeGuideView = findViewById(R.id.teaching_home_guide);
        arrowView = findViewById(R.id.teaching_arrow);
        homeTextView = findViewById(R.id.teaching_home_text);
        homeIconView = findViewById(R.id.teaching_home_icon);
        skipView = findViewById(R.id.teaching_skip);
        swipeImage = findViewById(R.id.teaching_swipe_image);
        swipeHighlight = findViewById(R.id.teaching_swipe_highlight);
        hintImage = findViewById(R.id.teaching_hint_image);
        hintArrow = findViewById(R.id.teaching_hint_arrow);
        contentView = findViewById(R.id.teaching_content);
        // The trail (contentView) grows with the swipe image as it travels up.
        anchor = swipeImage;
        // Start shows the fast-open tip and queues the next steps; a tap on the tip opens the help screen.
        showRunnable = new TeachingViewTask(this, 1);
        guideView.setOnClickListener(new ClickDispatcher(this, 14));
        skipView.setOnClickListener(new ActionClickListener(this, 7));
        tipLayout.setOnClickListener(new com.welrovan.os14.draggablegridviewpager.ClickDispatcher(this, 10));
    }

    /** Shows the tip text resId. */
    public void showTip(int resId) {
        if (tipText != null) {
            tipText.setText(resId);
            tipText.setVisibility(VISIBLE);
        }
        if (tipLayout != null) {
            tipLayout.setVisibility(VISIBLE);
        }
    }

    /** Stops the steps still queued and takes the overlay away. */
    public void close() {
        stopped = true;
        Launcher.isShowTeachingView = false;
        removeCallbacks(showRunnable);
        removeCallbacks(tipRunnable);
        removeCallbacks(slideRunnable);
        removeCallbacks(nextStepRunnable);
        removeCallbacks(openSearchRunnable);
        removeCallbacks(followUpRunnable);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }
}
