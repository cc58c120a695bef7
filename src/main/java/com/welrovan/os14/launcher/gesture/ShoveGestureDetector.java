package com.welrovan.os14.launcher.gesture;

import android.view.MotionEvent;

/** Follows the average height of two fingers and reports where a two-finger shove began and ended. */
public class ShoveGestureDetector {
    public interface OnShoveGestureListener {
        void onShoveBegin(ShoveGestureDetector detector);

        void onShoveEnd(ShoveGestureDetector detector);
    }

    private final OnShoveGestureListener mListener;
    private boolean mInProgress;
    /** Average Y of the two fingers when the second went down. */
    public float prevAverageY;
    /** Average Y of the two fingers now. */
    public float currAverageY;

    public ShoveGestureDetector(OnShoveGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    prevAverageY = currAverageY = (event.getY(0) + event.getY(1)) / 2;
                    mInProgress = true;
                    mListener.onShoveBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mInProgress && event.getPointerCount() >= 2) currAverageY = (event.getY(0) + event.getY(1)) / 2;
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mInProgress) {
                    mInProgress = false;
                    mListener.onShoveEnd(this);
                }
                break;
        }
        return mInProgress;
    }
}
