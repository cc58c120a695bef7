package com.welrovan.os14.launcher.setting.pref;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Keeps the settings screen clear of the system bars: their insets become the parent layout's padding. */
final class BaseSettingActivity$1 implements OnApplyWindowInsetsListener {
    final BaseSettingActivity activity;

    BaseSettingActivity$1(BaseSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
