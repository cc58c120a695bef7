package themepicker;

import android.app.Activity;

/** One step of the custom-theme screen; its close button (ClickDispatcher 18) finishes the activity. */
public class ThemeStepHost {
    public final Activity activity;

    public ThemeStepHost(Activity activity) {
        this.activity = activity;
    }
}
