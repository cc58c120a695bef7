package wallpaper.picker;

import android.content.Context;
import android.content.Intent;

import com.android.wallpaper.model.WallpaperInfo;

/** Builds the intent that previews a wallpaper. */
public interface PreviewIntentFactory {
    Intent createIntent(Context context, WallpaperInfo wallpaperInfo);

    /** Whether the app may set live wallpapers itself (BIND_WALLPAPER). */
    boolean hasWallpaperPermission(Context context);
}
