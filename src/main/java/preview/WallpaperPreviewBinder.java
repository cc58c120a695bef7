package preview;

import android.app.Activity;
import android.widget.ImageView;

import app.thumbnail.LoadCallback;

import com.android.wallpaper.model.WallpaperInfo;

/**
 * Binds a wallpaper's preview (ClockFaceTask 25): a static one into the given image view, a live one into
 * liveWallpaperView; its colours go to colorsListener.
 */
public final class WallpaperPreviewBinder {
    public final Activity activity;
    public final WallpaperInfo wallpaper;
    public final ImageView liveWallpaperView;
    public final LoadCallback imageSize;
    public final androidx.constraintlayout.core.state.a_2 colorsListener;

    public WallpaperPreviewBinder(Activity activity, WallpaperInfo wallpaper, ImageView liveWallpaperView,
            LoadCallback imageSize, androidx.constraintlayout.core.state.a_2 colorsListener) {
        this.activity = activity;
        this.wallpaper = wallpaper;
        this.liveWallpaperView = liveWallpaperView;
        this.imageSize = imageSize;
        this.colorsListener = colorsListener;
    }
}
