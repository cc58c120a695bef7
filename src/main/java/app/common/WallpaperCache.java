package app.common;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import clock.WallpaperChangeListener;

/** The clock faces told of wallpaper changes (ActionReceiver posts each change to them on handler, the main thread). */
public final class WallpaperCache {
    public static final HashSet<WeakReference<WallpaperChangeListener>> listeners = new HashSet<>();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private WallpaperCache() {
    }
}
