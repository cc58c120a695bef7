package com.welrovan.os14.launcher.setting.sub;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.preference.Preference;

/**
 * A settings row that can draw the eye: addAnimeOnDraw() (SettingsAnimeRunnable 0, once the settings list is
 * shown) makes a light highlight pulse over the row three times.
 */
@SuppressWarnings("deprecation")
public class AnimePreference extends Preference {
    private View mRow;
    private boolean mAnimeOnDraw;

    public AnimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        mRow = view;
        if (mAnimeOnDraw) {
            startAnime();
        }
    }

    /** Pulses the row now, or as soon as it is drawn. */
    public void addAnimeOnDraw() {
        mAnimeOnDraw = true;
        if (mRow != null) {
            startAnime();
        }
    }

    private void startAnime() {
        mAnimeOnDraw = false;
        ColorDrawable highlight = new ColorDrawable(0x33FFFFFF);
        mRow.setBackground(highlight);
        ObjectAnimator pulse = ObjectAnimator.ofInt(highlight, "alpha", 0, 255, 0);
        pulse.setDuration(600);
        pulse.setRepeatCount(2);
        pulse.setRepeatMode(ValueAnimator.RESTART);
        pulse.start();
    }
}
