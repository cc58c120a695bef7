package support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

/** Activity helpers of the wallpaper picker. */
public final class ColorUtils2 {
    private ColorUtils2() {
    }

    /** Starts an activity for a result; a missing activity is logged, not thrown. */
    public static void launchForResult(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e("ColorUtils2", "No activity for " + intent, e);
        }
    }
}
