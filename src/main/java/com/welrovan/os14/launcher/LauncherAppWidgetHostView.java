package com.welrovan.os14.launcher;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/** An app widget on a page: a press held for the long-press time (Folder$9 4) is a long press on the widget. */
public class LauncherAppWidgetHostView extends AppWidgetHostView {
    private final Folder$9 mLongPressCheck = new Folder$9(this, 4);
    private boolean mHasPerformedLongPress;

    public LauncherAppWidgetHostView(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mHasPerformedLongPress = false;
                postDelayed(mLongPressCheck, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressCheck);
                break;
            default:
                break;
        }
        return mHasPerformedLongPress;
    }

    /** Still pressed when the long-press time is up: the widget takes it as a long press. */
    public static void checkLongPress(LauncherAppWidgetHostView view) {
        if (view.getParent() != null && !view.mHasPerformedLongPress) {
            view.mHasPerformedLongPress = view.performLongClick();
        }
    }
}
