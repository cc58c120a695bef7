package download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download listeners by url: a ProgressResponseBody's reads are reported (app.settings.ui.BackgroundTask's
 * default kind) to the listener registered for its url, which is dropped at 100%.
 */
public final class ProgressRegistry {
    public static final Map<String, ProgressCallback> listeners = new ConcurrentHashMap<>();

    private ProgressRegistry() {
    }
}
