package app.model;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** A control-centre component that can be added: its label, icon and the Intent that opens it. */
public class ComponentEntry {
    public final CharSequence label;
    public final Drawable icon;
    public final Intent intent;

    public ComponentEntry(CharSequence label, Drawable icon, Intent intent) {
        this.label = label;
        this.icon = icon;
        this.intent = intent;
    }
}
