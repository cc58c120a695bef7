package com.welrovan.os14.launcher;

import android.app.Activity;
import android.view.View;

/** The status bar over the home screen: dark icons over a light wallpaper, light icons over a dark one. */
public class StatusBarController {
    private final Activity mActivity;

    public StatusBarController(Activity activity) {
        mActivity = activity;
    }

    public void updateStatusColorMode(boolean darkIcons) {
        View decor = mActivity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
