package app.store;

import android.content.Context;

import launcher.IconProvider;

/** Where the icon stroke is written: the launcher's customization provider, in this context. */
public final class IconStrokeStore {
    public final Context context;
    public final IconProvider provider;

    public IconStrokeStore(Context context) {
        this.context = context;
        this.provider = new IconProvider(context);
    }
}
