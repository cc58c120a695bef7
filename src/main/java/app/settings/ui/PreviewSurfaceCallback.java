/*
 * Builds the wallpaper preview each time a new surface arrives. It inflates a detached layout
 * holding a full-resolution and a low-resolution image view, stores both on the host
 * WallpaperPreviewFragment, sizes and centres the SurfaceView by the preview scale, and tints it
 * with the wallpaper or theme colour. The inflated view is then shown through a
 * SurfaceControlViewHost when g.i0() returns true, or else copied onto the surface by a background
 * thread running BackgroundTask kind 0.
 */
package app.settings.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceControlViewHost;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.concurrent.ExecutionException;

import compat.SurfaceCompat;
import util.ColorUtils2;
import wallpaper.picker.ColorWrapState;

public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    /**
     * Current embedded view host; released before a replacement is created.
     */
    public SurfaceControlViewHost viewHost;
    /**
     * Redraw thread started for the last surface; interrupted before a new one starts.
     */
    public Thread loadingThread;
    public final WallpaperPreviewFragment host;
    /**
     * Last surface seen, so surfaceCreated can skip repeat calls for the same surface.
     */
    public Surface surface;

    public PreviewSurfaceCallback(WallpaperPreviewFragment wallpaperPreviewFragment) {
        this.host = wallpaperPreviewFragment;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Work runs only for a surface different from the stored one, so a repeated callback with
        // the same surface keeps the current preview.
        if (this.surface != surfaceHolder.getSurface()) {

            this.surface = surfaceHolder.getSurface();
            WallpaperPreviewFragment wallpaperPreviewFragment = this.host;
            SubsamplingScaleImageView subsamplingScaleImageView = wallpaperPreviewFragment.fullResImageView;
            if (subsamplingScaleImageView != null) {
                // The previous full-resolution view is recycled before its field is replaced by
                // the newly inflated one.
                subsamplingScaleImageView.recycle();
            }
            Context context = wallpaperPreviewFragment.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Inflated with no parent, so no window lays it out; it is measured and laid out by
            // hand further down.
            View inflate = layoutInflater.inflate(2131558778, null);
            wallpaperPreviewFragment.fullResImageView = (SubsamplingScaleImageView) inflate.findViewById(2131362809);
            wallpaperPreviewFragment.lowResImageView = (ImageView) inflate.findViewById(2131363200);
            FragmentActivity fragmentActivity = wallpaperPreviewFragment.getActivity();

            boolean isRTL = ColorUtils2.isRtl(context);

            // Asks the thumbnail loader for its size; the answer goes to the b_2 callback bound to
            // this object.
            wallpaperPreviewFragment.thumbnailLoader.requestSize(fragmentActivity, new androidx.activity.result.b_2(this, 11));

            float scale = ColorUtils2.getPreviewScale(context);
            int width = wallpaperPreviewFragment.surfaceView.getWidth();
            int height = wallpaperPreviewFragment.surfaceView.getHeight();

            // When the preview screen differs from the real one the width is rescaled: a 1000 px
            // surface with screen width 1440 and preview width 1080 becomes 1080 × 1000 / 1440 =
            // 750.
            int width2 = wallpaperPreviewFragment.screenSize.equals(wallpaperPreviewFragment.previewScreenSize) ? width : (int) (wallpaperPreviewFragment.previewScreenSize.x * (((float) width) / ((float) wallpaperPreviewFragment.screenSize.x)));
            int width3 = (int) (((float) width2) * scale);
            int height2 = (int) (((float) height) * scale);
            // The offsets centre the scaled box: at scale 0.5, 750 by 2000 becomes 375 by 1000,
            // placed at (187, 500).
            int width4 = (width2 - width3) / 2;
            int height3 = (height - height2) / 2;
            if (isRTL) {
                // In right-to-left layouts the horizontal offset is negated.
                width4 *= -1;
            }

            SurfaceView surfaceView = wallpaperPreviewFragment.surfaceView;
            ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
            layoutParams.width = width3;
            layoutParams.height = height2;
            surfaceView.setX((float) width4);
            surfaceView.setY((float) height3);
            surfaceView.setLayoutParams(layoutParams);
            surfaceView.requestLayout();

            fragmentActivity = wallpaperPreviewFragment.requireActivity();
            int color = ColorUtils2.resolveColor(fragmentActivity, android.R.attr.colorBackground);
            // The wallpaper colour is used only if colorsFuture has already finished and its
            // colour is non-zero, so this never blocks; otherwise the theme colorBackground stays.
            if (wallpaperPreviewFragment.colorsFuture.isDone()) {
                try {
                    int wrappedColor = ((ColorWrapState) wallpaperPreviewFragment.colorsFuture.get()).color;
                    if (wrappedColor != 0) {
                        color = wrappedColor;
                    }
                } catch (InterruptedException | ExecutionException e) {
                }
            }
            WallpaperPreviewFragment.applySurfaceColor(wallpaperPreviewFragment.surfaceView, color);
            wallpaperPreviewFragment.surfaceView.setBackgroundColor(color);
            wallpaperPreviewFragment.lowResImageView.setBackgroundColor(color);
            FragmentActivity fragmentActivity2 = fragmentActivity;
            // The low-resolution view gets the cropRect region at once, on the same background
            // colour.
            wallpaperPreviewFragment.thumbnailLoader.loadRegionInto(fragmentActivity2, wallpaperPreviewFragment.lowResImageView, color, wallpaperPreviewFragment.cropRect);

            // 1073741824 is MeasureSpec.EXACTLY, so the detached layout takes exactly the scaled
            // surface size.
            inflate.measure(View.MeasureSpec.makeMeasureSpec(width3, 1073741824), View.MeasureSpec.makeMeasureSpec(height2, 1073741824));
            inflate.layout(0, 0, width3, height2);

            // Touches on the surface are forwarded to the new full-resolution view.
            wallpaperPreviewFragment.touchForwarder.targetView = wallpaperPreviewFragment.fullResImageView;
            SurfaceControlViewHost surfaceControlViewHost = this.viewHost;
            if (surfaceControlViewHost != null) {
                surfaceControlViewHost.release();
                this.viewHost = null;
            }
            // previewActive stays false while the view host is swapped and is set true again
            // before setupPreview runs.
            wallpaperPreviewFragment.previewActive = false;
            if (com.bumptech.glide.g.i0()) {
                SurfaceCompat.prepare();
                // The host is tied to the SurfaceView's host token and given the view at its
                // laid-out size; its surface package then becomes the SurfaceView's child.
                this.viewHost = SurfaceCompat.createViewHost(context, context.getDisplay(), wallpaperPreviewFragment.surfaceView.getHostToken());
                this.viewHost.setView(inflate, inflate.getWidth(), inflate.getHeight());
                wallpaperPreviewFragment.surfaceView.setChildSurfacePackage(this.viewHost.getSurfacePackage());
            }
            wallpaperPreviewFragment.previewActive = true;
            // setupPreview receives true when initialTab is empty or holds 0.
            wallpaperPreviewFragment.setupPreview(((Integer) wallpaperPreviewFragment.initialTab.orElse(0)).intValue() == 0);

            // Without a view host, draw the preview from a background thread
            if (!com.bumptech.glide.g.i0()) {
                // Any earlier redraw thread is interrupted, and a new one running BackgroundTask
                // kind 0 against this callback replaces it.
                Thread thread = this.loadingThread;
                if (thread != null) {
                    try {
                        thread.interrupt();
                    } catch (Exception e) {
                    }
                }
                Thread thread2 = new Thread(new BackgroundTask(this, 0));
                this.loadingThread = thread2;
                thread2.start();
            }
        }
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
