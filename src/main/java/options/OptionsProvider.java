package options;

import android.content.Context;

/** Loads the options of one picker section (ColorOptionsLoader2: the colour options) for the app's context. */
public class OptionsProvider {
    public final Context context;
    public final String stubPackageName;

    public OptionsProvider(Context context, String stubPackageName) {
        this.context = context;
        this.stubPackageName = stubPackageName;
    }
}
