package manager;

import java.util.List;

/** Receives options loaded in the background, or the failure (the cause may be null). */
public interface ClockFaceCallback {
    void onOptionsLoaded(List options);

    void onError(Throwable th);
}
