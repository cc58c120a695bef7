package com.reveal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawer's background that a circular reveal uncovers as the drawer opens (Launcher.isCircle);
 * LauncherRevealEndListener shows or hides it when the reveal ends.
 */
public class RevealBackgroundView extends View {
    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
