package androidx.activity.result;

import android.app.WallpaperColors;
import android.graphics.Point;


import java.util.List;

import app.ads.DispatchTask;
import app.calendar.CalendarWidget;
import app.settings.ui.PreviewSurfaceCallback;
import app.settings.ui.SettingsFragment;
import app.settings.ui.WallpaperPreviewFragment;
import app.thumbnail.SizeCallback;
import com.android.wallpaper.util.WallpaperColorWrap;
import preview.WallpaperColorsLoader;
import wallpaper.picker.ColorWrapState;

/**
 * The app's follow-up steps, chosen by kind: 7, the wallpaper wall's picked photos, copied off the
 * UI thread into its folder (DispatchTask 5); 11, the preview's image size, at which its full
 * resolution view gets the image; 12, the settings page's wallpaper colours; 13 shows the month
 * widget's freshly loaded events.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 implements Runnable, ActivityResultCallback, SizeCallback, WallpaperColorsLoader.Callback {
    public final int kind;
    public final Object target;

    public b_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 13) {
            CalendarWidget widget = (CalendarWidget) target;
            if (widget.eventAdapter != null) {
                widget.eventAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 7) {
            new Thread(new DispatchTask(5, (List) result, target)).start();
        }
    }

    @Override
    public void onSizeReady(Point size) {
        if (kind == 11 && size != null) {
            WallpaperPreviewFragment fragment = ((PreviewSurfaceCallback) target).host;
            // The loaded bitmap goes to the preview (AdManager: its colours, then the full resolution view); it fades in
            // where the view is hosted in the surface.
            app.settings.ui.BitmapLoadCallback callback = new app.settings.ui.BitmapLoadCallback(fragment, com.bumptech.glide.g.i0(), fragment.surfaceView.getContext());
            fragment.thumbnailLoader.loadBitmap(size.x, size.y, bitmap -> {
                if (bitmap != null) {
                    callback.onResult(bitmap);
                } else {
                    callback.onError(null);
                }
            });
        }
    }

    @Override
    public void onColorsLoaded(WallpaperColors colors) {
        if (kind == 12 && colors != null) {
            ((SettingsFragment) target).wallpaperColors = new ColorWrapState(new WallpaperColorWrap(colors));
        }
    }
}
