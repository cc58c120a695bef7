package theme;

import android.graphics.drawable.Drawable;

/** An app shown in a theme preview: its icon and label. */
public class PreviewApp {
    public final Drawable icon;
    public final CharSequence label;

    public PreviewApp(Drawable icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }
}
