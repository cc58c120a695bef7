package picker;

import android.app.Activity;

import manager.ClockFaceHost;

/**
 * The clock-face picker's host: the screen whose intent names the clock face in use (extra "clock_face_name");
 * ClockFaceOption.isActive reads it.
 */
public final class ClockFaceActivity implements ClockFaceHost {
    public final Activity activity;

    public ClockFaceActivity(Activity activity) {
        this.activity = activity;
    }
}
