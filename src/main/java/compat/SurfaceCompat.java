package compat;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.WindowManager;

/** The surface view host of the launcher preview (Android R and later). */
public final class SurfaceCompat {
    private SurfaceCompat() {
    }

    /** A view host needs a looper on the thread that makes it. */
    public static void prepare() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
    }

    /** A view host on the display, for the surface of the host that holds hostToken. */
    public static SurfaceControlViewHost createViewHost(Context context, Display display, IBinder hostToken) {
        return new SurfaceControlViewHost(context, display, hostToken);
    }

    /** A window context on the display context, so that the preview's views can be added as an overlay. */
    public static Context initDisplayContext(Context displayContext) {
        return displayContext.createWindowContext(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, null);
    }
}
