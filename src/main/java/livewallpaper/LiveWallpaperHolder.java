package livewallpaper;

import android.content.Context;

import app.render.WallpaperRenderer;

/**
 * A running live wallpaper: its context and its renderer (null until it draws), which its receiver
 * (MultiEventReceiver 5) gives new items and parallax sensitivities.
 */
public final class LiveWallpaperHolder {
    public final Context context;
    public WallpaperRenderer renderer;

    public LiveWallpaperHolder(Context context) {
        this.context = context;
    }
}
