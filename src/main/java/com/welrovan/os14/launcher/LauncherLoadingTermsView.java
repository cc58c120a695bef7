package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.store.RippleView;

/**
 * The welcome shown over the home screen at the launcher's first start: the terms and a start button. The button's
 * ripple ends in Folder$12.onComplete, which opens the first-start theme picker and clears the welcome flag.
 */
public class LauncherLoadingTermsView extends FrameLayout {
    private final Activity mActivity;
    public final RippleView mStartButton;

    public LauncherLoadingTermsView(Activity activity) {
        super(activity);
        mActivity = activity;
        setBackgroundColor(0xFFEBF1FD);
        setClickable(true);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView terms = new TextView(activity);
        terms.setText(R.string.welcome_terms);
        terms.setTextColor(Color.DKGRAY);
        terms.setGravity(Gravity.CENTER);
        column.addView(terms);
        mStartButton = new RippleView(activity);
        mStartButton.setId(R.id.welcome_start);
        mStartButton.setBackgroundColor(0xFF2F7CF6);
        TextView label = new TextView(activity);
        label.setText(R.string.welcome_start);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        mStartButton.addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mStartButton.rippleCompleteListener = new Folder$12(this);
        column.addView(mStartButton, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public static Activity getActivity(LauncherLoadingTermsView view) {
        return view.mActivity;
    }

    public static Context getHostContext(LauncherLoadingTermsView view) {
        return view.mActivity;
    }

    /** At the first start (the welcome flag still set) the welcome covers the home screen. */
    public static void showIfFirstRun(Launcher launcher) {
        if (SettingData.getIsFirstRunWelcome(launcher) && launcher.getDragLayer() != null) {
            launcher.getDragLayer().addView(new LauncherLoadingTermsView(launcher),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
