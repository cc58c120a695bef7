/*
 * Turns a stream of MotionEvents into a two-finger rotation. The second finger going down starts a
 * gesture and snapshots the angle into both preDegrees and curDegrees. Moves keep curDegrees
 * current, and a lift or cancel ends the gesture. Callers pass every event to onTouchEvent and
 * read the two angles from the listener callbacks; curDegrees minus preDegrees is the turn so far.
 */
package com.welrovan.os14.launcher.gesture;

import android.view.MotionEvent;

/** Follows the angle of the line between two fingers and reports where a two-finger turn began and ended. */
public class RotateGestureDetector {
    public interface OnRotateGestureListener {
        void onRotateBegin(RotateGestureDetector detector);

        void onRotateEnd(RotateGestureDetector detector);
    }

    private final OnRotateGestureListener mListener;
    private boolean mInProgress;
    /** Angle, in degrees, when the second finger went down. */
    public float preDegrees;
    /** Angle, in degrees, now. */
    public float curDegrees;

    public RotateGestureDetector(OnRotateGestureListener listener) {
        mListener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the step from one finger to two starts a gesture; a third finger going down
                // leaves the angles and the state alone.
                if (event.getPointerCount() == 2) {
                    preDegrees = curDegrees = degrees(event);
                    mInProgress = true;
                    mListener.onRotateBegin(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mInProgress && event.getPointerCount() >= 2) curDegrees = degrees(event);
                break;
            // Lifting any finger, even one of three, ends the gesture, so onRotateEnd sees the
            // angle from the last move.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mInProgress) {
                    mInProgress = false;
                    mListener.onRotateEnd(this);
                }
                break;
        }
        return mInProgress;
    }

    private static float degrees(MotionEvent e) {
        // atan2 gives -180 to 180 degrees for the line from pointer 0 to pointer 1, with Y growing
        // downward: a level pair reads 0 and pointer 1 straight below reads 90.
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
