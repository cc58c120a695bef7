// Stand-in for com.liveeffectlib.preview.PreviewActivity, the live-wallpaper preview screen of the
// maker's unserved live-effect library: only the members this project calls. Nothing is previewed
// or applied: its views only keep what they are given.
package com.liveeffectlib.preview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.liveeffectlib.views.DownloadProgressButton;
import com.liveeffectlib.views.LiveEffectGLSurfaceView;
import com.liveeffectlib.wallpaper.WallpaperItem;

import fragment.GdxPreviewFragment;

import java.util.ArrayList;

public class PreviewActivity extends FragmentActivity {
    /** The screen's preview mode. */
    public static int PREVIEW_MODE;

    /** Opens the preview of item (isLocal: a wallpaper already on the device). */
    public static void start(Context context, WallpaperItem item, boolean isLocal) {
        android.content.Intent intent = new android.content.Intent(context, PreviewActivity.class);
        intent.putExtra("wallpaper_item", item);
        intent.putExtra("is_local", isLocal);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Set once a rewarded ad granted its reward. */
    public boolean adRewarded;
    /** The previewed wallpaper. */
    public WallpaperItem wallpaperItem;
    /** Shows the wallpaper's still image. */
    public ImageView previewImage;
    /** The download button, showing the load's progress. */
    public DownloadProgressButton progressButton;
    public boolean isLoading;
    public View progressView;
    public ImagePreviewView imagePreviewView;
    public EffectPreviewView effectPreviewView;
    public boolean showEffectPreview;
    /** Holds the libGDX preview (gdxFragment) of a GDX wallpaper. */
    public View fragmentContainer;
    public boolean isGdxWallpaper;
    public GdxPreviewFragment gdxFragment;
    public boolean gdxWallpaperStarted;
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    /** The parallax sliders' value (0 to 1) and the GL preview that shows it. */
    public float parallaxSensitivity;
    public LiveEffectGLSurfaceView liveEffectView;
    /** The video wallpaper's playback speed (0 to 2) and its preview. */
    public float videoSpeed = 1f;
    public VideoPreviewView videoView;

    /** Runs the action that the rewarded ad unlocked. */
    public void performRewardedAction() {
    }

    /** Shows the state of wallpaperItem. */
    public void refreshViews() {
    }

    /** Sets the previewed wallpaper as the live wallpaper (its images, or its effect). */
    public void applyWallpaper(boolean useImages) {
    }

    public static class VideoPreviewView extends View {
        public app.video.VideoRenderer videoRenderer;

        public VideoPreviewView(Context context) {
            super(context);
        }

        public app.video.VideoRenderer getVideoRenderer() {
            return videoRenderer;
        }
    }

    public static class ImagePreviewView extends ImageView {
        public ArrayList imageFiles;

        public ImagePreviewView(Context context) {
            super(context);
        }

        public void setImageFiles(ArrayList files) {
            imageFiles = files;
        }
    }

    public static class EffectPreviewView extends View {
        public ArrayList effectFiles;

        public EffectPreviewView(Context context) {
            super(context);
        }

        public void setEffectFiles(ArrayList files) {
            effectFiles = files;
        }
    }
}
