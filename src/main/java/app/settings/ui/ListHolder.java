package app.settings.ui;

import android.app.Activity;

/** Holds the picker's host activity, which opens the system image picker for "My photos". */
public class ListHolder {
    public final Activity host;

    public ListHolder(Activity host) {
        this.host = host;
    }
}
