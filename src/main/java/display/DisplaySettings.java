package display;

import android.content.Context;
import android.content.res.Configuration;

/** The display's dark theme state of a context. */
public final class DisplaySettings {
    private final Context context;

    public DisplaySettings(Context context) {
        this.context = context;
    }

    /** Whether the dark theme is on. */
    public boolean isEnabled() {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
