package app.settings.ui;

import android.animation.ObjectAnimator;
import android.app.WallpaperColors;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.concurrent.CompletableFuture;

import app.anim.ModeAnimListener;
import wallpaper.picker.ColorWrapState;

/**
 * The work for one loaded bitmap of the wallpaper preview (BitmapLoadCallback queues it on the
 * preview's executor): the wallpaper's colours are taken from it off the UI thread, then on the UI
 * thread it becomes the full-resolution image (faded in when fade is set), and the blurred
 * low-resolution copy under it is released (ModeAnimListener 3).
 */
public final class AdManager implements Runnable {
    public final BitmapLoadCallback callback;
    public final Bitmap bitmap;
    public final boolean fade;
    public final Context context;

    public AdManager(BitmapLoadCallback callback, Bitmap bitmap, boolean fade, Context context) {
        this.callback = callback;
        this.bitmap = bitmap;
        this.fade = fade;
        this.context = context;
    }

    @Override
    public final void run() {
        WallpaperPreviewFragment fragment = callback.fragment;
        // The first colours found stay; PreviewSurfaceCallback fills the surface with them.
        if (fragment.colorsFuture instanceof CompletableFuture) {
            ((CompletableFuture<ColorWrapState>) fragment.colorsFuture).complete(
                    new ColorWrapState(new WallpaperColorWrap(WallpaperColors.fromBitmap(bitmap))));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            SubsamplingScaleImageView fullRes = fragment.fullResImageView;
            if (fullRes == null) {
                return;
            }
            fullRes.setImage(ImageSource.bitmap(bitmap));
            ObjectAnimator animator = ObjectAnimator.ofFloat(fullRes, View.ALPHA, fade ? 0f : 1f, 1f);
            animator.setDuration(fade ? context.getResources().getInteger(android.R.integer.config_shortAnimTime) : 0);
            animator.addListener(new ModeAnimListener(fragment, 3));
            animator.start();
        });
    }
}
