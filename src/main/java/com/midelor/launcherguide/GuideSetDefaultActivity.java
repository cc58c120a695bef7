/*
 * Builds the screen in code: a full-screen frame that finishes on any tap, holding a white card at
 * the bottom with the 120dp guide view above the app's label. The card starts transparent. The
 * slide-up and fade-in animators are built here but not started.
 */
package com.midelor.launcherguide;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.TaskRunner;

/**
 * Shown over the system's home-app chooser: the guide card slides in, its hint fades in, and
 * GuideSetDefaultView shows the pointer choosing this launcher (TaskRunner 2 starts the first run;
 * the view repeats it through ViewAnimListener 0). A tap closes it.
 */
public class GuideSetDefaultActivity extends Activity {
    public View contentView;
    public ObjectAnimator showAnimator;
    public ObjectAnimator hintAnimator;
    public GuideSetDefaultView guideView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        // A tap anywhere on the frame, card included unless a child takes the click, ends the
        // screen.
        root.setOnClickListener(v -> finish());

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * density);
        card.setPadding(pad, pad, pad, pad);
        guideView = new GuideSetDefaultView(this);
        card.addView(guideView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (120 * density)));
        TextView hint = new TextView(this);
        hint.setText(getApplicationInfo().loadLabel(getPackageManager()));
        hint.setGravity(Gravity.CENTER);
        card.addView(hint);
        root.addView(card, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        contentView = card;
        // The card is hidden from the start; nothing in this method makes it visible again.
        contentView.setAlpha(0f);
        // The card starts 200dp below its place, for example 400 px at density 2, and rises to 0
        // over 300 ms.
        showAnimator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, 200 * density, 0f).setDuration(300L);
        hintAnimator = ObjectAnimator.ofFloat(hint, View.ALPHA, 0f, 1f).setDuration(500L);
        // Posting defers the first run until onCreate has returned and the card's queued work
        // runs, after the animators and guide view exist.
        contentView.post(new TaskRunner(this, 2));
    }
}
