package com.welrovan.os14.launcher.widget;

import android.view.View;

/** Told which action of a quick-action popup was tapped (its id), with the popup's view and data. */
public interface QuickAction$onActionListener {
    void onActionClick(View view, int actionId, Object data);
}
