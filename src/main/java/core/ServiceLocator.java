package core;

import android.content.Context;

import display.DisplaySettings;

/** Hands out the settings objects of a context (the theme preview reads the display's through it). */
public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    /** The display settings of context. */
    public Object get(Context context) {
        return new DisplaySettings(context);
    }
}
