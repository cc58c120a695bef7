/*
 * Once the target size arrives, asks the image loader for a bitmap decoded at that size. It maps
 * the destination code to WallpaperManager flags, sets the bitmap, and reports success or an
 * IOException to the callback. A missing or non-positive size and a null bitmap both end in
 * onError before anything is set.
 */
package wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Point;

import java.io.IOException;

import app.adapter.ActionDispatcher;
import app.thumbnail.ImageLoader;
import app.thumbnail.SizeCallback;

import com.android.billingclient.api.f0_2;
import com.android.wallpaper.model.NetworkWallpaperInfo;

/**
 * Sets a picked wallpaper once its size is known: decodes it at that size and hands it to the
 * wallpaper manager for the chosen destination (0 home screen, 1 lock screen, any other both),
 * then tells the callback.
 */
public final class WallpaperApplyTask implements SizeCallback {
    public final f0_2 setter;
    public final Activity activity;
    public final NetworkWallpaperInfo wallpaper;
    public final ImageLoader loader;
    public final int destination;
    public final ActionDispatcher callback;

    public WallpaperApplyTask(f0_2 setter, Activity activity, NetworkWallpaperInfo wallpaper, ImageLoader loader,
            int destination, ActionDispatcher callback) {
        this.setter = setter;
        this.activity = activity;
        this.wallpaper = wallpaper;
        this.loader = loader;
        this.destination = destination;
        this.callback = callback;
    }

    @Override
    public void onSizeReady(Point size) {
        // A null size, or one with zero or negative width or height, cannot be decoded to, so the
        // wallpaper is reported as unreadable.
        if (size == null || size.x <= 0 || size.y <= 0) {
            callback.onError(new IOException("Can't read the wallpaper " + wallpaper.uri));
            return;
        }
        loader.loadBitmap(size.x, size.y, bitmap -> {
            if (bitmap == null) {
                callback.onError(new IOException("Can't decode the wallpaper " + wallpaper.uri));
                return;
            }
            // Destination 0 gives FLAG_SYSTEM, 1 gives FLAG_LOCK, and any other value (for example
            // 2) gives both flags OR-ed together.
            int which = destination == 0 ? WallpaperManager.FLAG_SYSTEM
                    : destination == 1 ? WallpaperManager.FLAG_LOCK
                    : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
            try {
                // A null crop hint uses the whole bitmap and true allows backup. An IOException
                // thrown here reaches onError and skips onSuccess.
                WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, which);
                callback.onSuccess();
            } catch (IOException e) {
                callback.onError(e);
            }
        });
    }
}
