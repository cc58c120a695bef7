package app.common;

import android.util.Log;

import manager.ApplyCallback;

/** Hears how saving the icon shape ended; a failure is logged, the page goes on. */
public final class ShapeApplyCallback implements ApplyCallback {
    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Throwable th) {
        Log.w("ShapeApplyCallback", "icon shape not saved", th);
    }
}
