package app.toast;

import android.content.Context;
import android.widget.Toast;

/** Builds the app's short messages; duration is Toast's (0 short, 1 long). */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static Toast makeText(Context context, int duration, CharSequence text) {
        return Toast.makeText(context, text, duration);
    }
}
