// Stand-in for the window library's WindowAreaControllerImpl (androidx.window.area, window 1.2+, not on Maven
// Central): only a(callback), the accessor that SwitchTask 2 runs on the app's executor. This build has no window
// area (rear display), so a session cannot start and the callback hears at once that it ended.
package androidx.window.area;

public final class WindowAreaControllerImpl {
    private WindowAreaControllerImpl() {
    }

    public static void a(WindowAreaSessionCallback callback) {
        callback.onSessionEnded(new IllegalStateException("No window area is available"));
    }
}
