package grid;

import android.content.Context;

import launcher.IconProvider;

/** Reaches the launcher's grid provider (authority <package>.grid_control) for the grid page. */
public final class GridOptionsManager {
    /** The provider's context and its uri builder. */
    public static final class Provider {
        public final Context context;
        public final IconProvider uriBuilder;

        Provider(Context context) {
            this.context = context;
            this.uriBuilder = new IconProvider(context);
        }
    }

    public final Provider provider;

    public GridOptionsManager(Context context) {
        this.provider = new Provider(context.getApplicationContext());
    }
}
