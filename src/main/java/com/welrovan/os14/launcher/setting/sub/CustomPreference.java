package com.welrovan.os14.launcher.setting.sub;

import android.content.Context;
import android.util.AttributeSet;
import android.preference.Preference;

/** A settings row that can tell a listener when it becomes visible (SharedCallbacks puts the theme's icon on it). */
@SuppressWarnings("deprecation")
public class CustomPreference extends Preference {
    public interface OnPreferenceVisibleListener {
        void onPreferenceVisible();
    }

    public CustomPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
