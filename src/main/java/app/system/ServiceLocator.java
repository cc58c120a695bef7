package app.system;

import android.content.Context;

import java.util.Objects;

/** Looks up system services that must be present. */
public final class ServiceLocator {
    private ServiceLocator() {
    }

    /** The window manager of context; throws if there is none. */
    public static Object requireService(Context context) {
        return Objects.requireNonNull(context.getSystemService(Context.WINDOW_SERVICE), "window service");
    }
}
