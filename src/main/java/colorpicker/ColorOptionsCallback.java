package colorpicker;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import clockface.ClockFaceAdapter;

import com.android.customization.model.color.ColorSectionController;

import manager.ApplyCallback;

/**
 * The colour options picked in the colour section were applied (DispatchTask 1): the list just tapped and the one
 * picked from before are redrawn on the main thread, so both show the new selection.
 */
public final class ColorOptionsCallback implements ApplyCallback {
    public final ColorSectionController controller;
    public final ClockFaceAdapter current;
    public final ClockFaceAdapter previous;

    public ColorOptionsCallback(ColorSectionController controller, ClockFaceAdapter current, ClockFaceAdapter previous) {
        this.controller = controller;
        this.current = current;
        this.previous = previous;
    }

    @Override
    public void onSuccess() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (current != null) {
                current.innerAdapter.notifyDataSetChanged();
            }
            if (previous != null && previous != current) {
                previous.innerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onError(Throwable th) {
        Log.e("ColorSectionController", "Error applying colour options", th);
    }
}
