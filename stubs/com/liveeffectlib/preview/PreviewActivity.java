// Stand-in for com.liveeffectlib.preview.PreviewActivity, the live-wallpaper preview screen of the
// maker's unserved live-effect library: only the members this project calls. Nothing is previewed
// or applied: its views only keep what they are given. Its screen holds the app's listeners as the
// library hands them on: the download and set buttons (the load goes to WallpaperLoadCallback), the parallax
// sliders (SeekBarListener 0 for x, SeekBarHandler 0 for y) and, for a video, the speed slider.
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

    /** The two parallax sliders and the video speed slider (null unless the wallpaper has a video). */
    public android.widget.SeekBar parallaxXBar;
    public android.widget.SeekBar parallaxYBar;
    public android.widget.SeekBar videoSpeedBar;
    public android.widget.Button applyButton;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wallpaperItem = getIntent().getParcelableExtra("wallpaper_item");
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        imagePreviewView = new ImagePreviewView(this);
        effectPreviewView = new EffectPreviewView(this);
        fragmentContainer = new android.widget.FrameLayout(this);
        fragmentContainer.setId(2131362731);
        fragmentContainer.setVisibility(View.GONE);
        liveEffectView = new LiveEffectGLSurfaceView(this);
        progressView = new android.widget.ProgressBar(this);
        progressView.setVisibility(View.GONE);
        progressButton = new DownloadProgressButton(this);
        progressButton.setOnClickListener(v -> download(false));
        // "Set": loads the wallpaper, then applies it (WallpaperLoadCallback's apply-after-load).
        applyButton = new android.widget.Button(this);
        applyButton.setOnClickListener(v -> download(true));
        parallaxXBar = new android.widget.SeekBar(this);
        parallaxXBar.setOnSeekBarChangeListener(new app.listener.SeekBarListener(this, 0));
        parallaxYBar = new android.widget.SeekBar(this);
        parallaxYBar.setOnSeekBarChangeListener(new app.listener.SeekBarHandler(this, 0));
        for (View view : new View[] {imagePreviewView, effectPreviewView, fragmentContainer, liveEffectView, progressView,
                progressButton, applyButton, parallaxXBar, parallaxYBar}) {
            root.addView(view);
        }
        if (wallpaperItem != null && wallpaperItem.videoUrl != null) {
            videoView = new VideoPreviewView(this);
            videoView.videoRenderer = new app.video.VideoRenderer();
            com.liveeffectlib.video.VideoItem video = new com.liveeffectlib.video.VideoItem();
            video.name = wallpaperItem.name;
            videoSpeedBar = new android.widget.SeekBar(this);
            videoSpeedBar.setOnSeekBarChangeListener(new app.listener.VideoSpeedListener(this, video));
            root.addView(videoView);
            root.addView(videoSpeedBar);
        }
        setContentView(root);
    }

    /**
     * Downloads the wallpaper's images (each of imageUrls, from the server ServerAddress names) into its folder
     * (g.e0) off the main thread, telling WallpaperLoadCallback the progress, then the file names (or the error).
     */
    public void download(boolean applyAfterLoad) {
        if (isLoading || wallpaperItem == null) {
            return;
        }
        isLoading = true;
        progressButton.setClickable(false);
        progressView.setVisibility(View.VISIBLE);
        app.listener.WallpaperLoadCallback listener = new app.listener.WallpaperLoadCallback(this, wallpaperItem.name, applyAfterLoad);
        WallpaperItem item = wallpaperItem;
        java.io.File dir = new java.io.File(com.bumptech.glide.g.e0(this, item.name));
        new Thread(() -> {
            ArrayList<String> names = new ArrayList<>();
            String[] urls = item.imageUrls == null ? new String[0] : item.imageUrls;
            try {
                dir.mkdirs();
                for (int i = 0; i < urls.length; i++) {
                    String name = item.imageNames != null && i < item.imageNames.length ? item.imageNames[i]
                            : android.net.Uri.parse(urls[i]).getLastPathSegment();
                    java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                            new java.net.URL(com.lib.request.ServerAddress.of(urls[i])).openConnection();
                    try (java.io.InputStream in = connection.getInputStream();
                         java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(dir, name))) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    names.add(name);
                    int progress = (i + 1) * 100 / urls.length;
                    delayHandler.post(() -> listener.onProgress(progress));
                }
                // A downloaded wallpaper's files come from its own folder, named after it (g.z reads them by that name).
                item.source = item.name;
                delayHandler.post(() -> listener.onLoaded(names));
            } catch (java.io.IOException e) {
                delayHandler.post(listener::onError);
            }
        }).start();
    }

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
