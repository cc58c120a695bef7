package app.settings.ui;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import app.thumbnail.ThumbnailLoader;
import com.android.wallpaper.model.WallpaperInfo;
import wallpaper.picker.WallpaperSetter;
import wallpaper.picker.ColorWrapState;

/**
 * The wallpaper's full-screen preview: a surface that shows the image (full resolution over a low
 * resolution copy) at the preview's scale, with the home or lock screen drawn over it.
 */
public class WallpaperPreviewFragment extends Fragment {
    public View contentView;
    public SurfaceView surfaceView;
    public SubsamplingScaleImageView fullResImageView;
    public ImageView lowResImageView;
    public ThumbnailLoader thumbnailLoader;
    /** The wallpaper previewed. */
    public WallpaperInfo wallpaperInfo;
    /** Asks where the wallpaper goes when the preview's set button is pressed (ClickRouter 7). */
    public final WallpaperSetter wallpaperSetter = new WallpaperSetter();
    public final Point screenSize = new Point();
    public final Point previewScreenSize = new Point();
    /** The wallpaper's colours, once extracted. */
    public Future<ColorWrapState> colorsFuture = new CompletableFuture<>();
    public BitmapTransformation cropRect;
    public final TouchForwarder touchForwarder = new TouchForwarder();
    /** True while the preview is in place; the drawing thread (BackgroundTask 0) stops when it is cleared. */
    public volatile boolean previewActive;
    /** The tab shown first: 0 the home screen, 1 the lock screen. */
    public Optional<Integer> initialTab = Optional.empty();
    /** Whether the home screen (not the lock screen) is shown over the wallpaper. */
    public boolean homePreview = true;

    /** Fills the surface with color until the wallpaper is drawn on it. */
    public static void applySurfaceColor(SurfaceView surfaceView, int color) {
        SurfaceHolder holder = surfaceView.getHolder();
        if (holder == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(color);
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /** Shows the home screen over the wallpaper when home is true, else the lock screen. */
    public void setupPreview(boolean home) {
        homePreview = home;
    }

    /** Hands the touches it gets to the full-resolution image, so that it pans and zooms. */
    public static final class TouchForwarder implements View.OnTouchListener {
        public View targetView;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return targetView != null && targetView.dispatchTouchEvent(event);
        }
    }

    /**
     * The preview's surface (PreviewSurfaceCallback draws the wallpaper into it, at full resolution
     * over a blurred low-resolution copy: BlurTransformation); touches go to the full-resolution image.
     */
    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        if (wallpaperInfo == null && getArguments() != null) {
            wallpaperInfo = getArguments().getParcelable("com.android.wallpaper.picker.wallpaper_info");
        }
        thumbnailLoader = wallpaperInfo.getThumbnailLoader(requireContext());
        cropRect = new BlurTransformation(requireContext(), false);
        screenSize.set(app.ui.Holder.getInstance().getScreenSize(requireActivity().getWindowManager().getDefaultDisplay()));
        previewScreenSize.set(screenSize.x, screenSize.y);
        surfaceView = new SurfaceView(requireContext());
        surfaceView.getHolder().addCallback(new PreviewSurfaceCallback(this));
        surfaceView.setOnTouchListener(touchForwarder);
        android.widget.FrameLayout root = new android.widget.FrameLayout(requireContext());
        root.addView(surfaceView);
        contentView = root;
        return root;
    }

    /** Stops the drawing thread (BackgroundTask 0). */
    @Override
    public void onDestroyView() {
        previewActive = false;
        super.onDestroyView();
    }

    /** Bitmaps loaded for the preview so far (BitmapLoadCallback counts each before its work is queued). */
    public final java.util.concurrent.atomic.AtomicInteger bitmapLoadCount = new java.util.concurrent.atomic.AtomicInteger();
    /** Runs the work for each loaded bitmap (AdManager), one at a time, off the UI thread. */
    public static final java.util.concurrent.Executor EXECUTOR = java.util.concurrent.Executors.newSingleThreadExecutor();
}
