package listeners;

import app.handlers.RippleCompleteListener;

/**
 * Told once a piece of work has finished (onComplete()), and, as a RippleCompleteListener, once a
 * RippleView's ripple has covered it (SharedCallbacks serves both).
 */
public interface OnCompleteListener extends RippleCompleteListener {
    void onComplete();
}
