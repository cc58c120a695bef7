package com.welrovan.os14.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import indicators.BaseIndicator;

/** A loading spinner (tiles.DispatchRunnable 11 hides it once loading is done). */
public class AVLoadingIndicatorView extends ProgressBar {
    public static final BaseIndicator DEFAULT_INDICATOR = new BaseIndicator();

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
