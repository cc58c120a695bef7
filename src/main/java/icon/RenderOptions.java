package icon;

import android.content.Context;

/** How big a themed icon is drawn (size in pixels), for a ThemeUtil's renderers. */
public class RenderOptions {
    public final Context context;
    public final int size;

    public RenderOptions(Context context, int size) {
        this.context = context;
        this.size = size;
    }
}
