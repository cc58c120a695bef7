/*
 * Feeds every touch on the view to a ScaleGestureDetector and returns true. The view's own touch
 * handling never sees these events, and each pinch reaches the detector from start to end.
 */
package app.jalrovik.handlers;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class ScaleTouchListener implements View.OnTouchListener {

    public final ScaleGestureDetector scaleDetector;

    public ScaleTouchListener(ScaleGestureDetector detector) {
        super();

        scaleDetector = detector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }

}
