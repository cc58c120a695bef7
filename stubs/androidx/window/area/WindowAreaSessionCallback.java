// Stand-in for the window library's WindowAreaSessionCallback (androidx.window.area, window 1.2+, not on Maven
// Central; the build has window 1.0.0, which has no area package): hears that a window-area session ended.
package androidx.window.area;

public interface WindowAreaSessionCallback {
    void onSessionEnded(Throwable t);
}
