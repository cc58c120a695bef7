package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/** A widget's cell in the drawer's widget pages: its preview and name. A press held past the tap time is a short press (Folder$9 5). */
public class PagedViewWidget extends LinearLayout {
    /** The side of a widget's preview, in px (0 until a page sets it). */
    public static int sPreviewSize;
    public boolean mShortPressTriggered;
    private final Folder$9 mShortPressTask = new Folder$9(this, 5);

    public PagedViewWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mShortPressTriggered = false;
                postDelayed(mShortPressTask, ViewConfiguration.getTapTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mShortPressTask);
                break;
            default:
                break;
        }
        return true;
    }
}
