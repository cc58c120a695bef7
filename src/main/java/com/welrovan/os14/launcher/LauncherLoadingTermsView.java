package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The terms shown on the first start; its close button (Folder$2 4) ends the screen that shows it. */
public class LauncherLoadingTermsView extends FrameLayout {
    public LauncherLoadingTermsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Activity getActivity(LauncherLoadingTermsView view) {
        return (Activity) view.getContext();
    }
}
