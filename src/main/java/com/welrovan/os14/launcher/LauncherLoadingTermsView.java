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

    // Members of the first start's welcome (Folder$12.onComplete, DeferredActionRunnable 1, Cling$1 5).
    /** The start button: its ripple's end (Folder$12.onComplete) opens the theme picker and clears the welcome flag. */
    public com.welrovan.theme.store.RippleView mStartButton;

    /** The welcome as the launcher shows it at its first start: the terms and the start button. */
    public LauncherLoadingTermsView(Activity activity) {
        this(activity, null);
        setBackgroundColor(0xFFEBF1FD);
        setClickable(true);
        android.widget.LinearLayout column = new android.widget.LinearLayout(activity);
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        column.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        android.widget.TextView terms = new android.widget.TextView(activity);
        terms.setText(R.string.welcome_terms);
        terms.setTextColor(android.graphics.Color.DKGRAY);
        terms.setGravity(android.view.Gravity.CENTER);
        column.addView(terms);
        mStartButton = new com.welrovan.theme.store.RippleView(activity);
        mStartButton.setId(R.id.welcome_start);
        mStartButton.setBackgroundColor(0xFF2F7CF6);
        android.widget.TextView label = new android.widget.TextView(activity);
        label.setText(R.string.welcome_start);
        label.setTextColor(android.graphics.Color.WHITE);
        label.setGravity(android.view.Gravity.CENTER);
        mStartButton.addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mStartButton.rippleCompleteListener = new Folder$12(this);
        column.addView(mStartButton, new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    public static Context getHostContext(LauncherLoadingTermsView view) {
        return view.getContext();
    }

    /** At the first start (the welcome flag still set) the welcome covers the home screen. */
    public static void showIfFirstRun(Launcher launcher) {
        if (com.welrovan.os14.launcher.setting.data.SettingData.getIsFirstRunWelcome(launcher) && launcher.getDragLayer() != null) {
            launcher.getDragLayer().addView(new LauncherLoadingTermsView(launcher),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
