package app.icon.stroke;

import android.content.Context;

import app.store.IconStrokeStore;

/**
 * The picker's icon-stroke state: while preview is on, the stroke goes to the provider's
 * "icon_stroke_name_preview"; applying turns it off and writes "icon_stroke_name"
 * (ThemeIconFragment.applySettings).
 */
public final class IconStrokeTask {
    private static IconStrokeTask instance;

    public final IconStrokeStore store;
    public boolean preview = true;

    private IconStrokeTask(Context context) {
        this.store = new IconStrokeStore(context);
    }

    public static IconStrokeTask getInstance(Context context) {
        if (instance == null) {
            instance = new IconStrokeTask(context.getApplicationContext());
        }
        return instance;
    }
}
