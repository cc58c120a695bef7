package com.videoclip;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The clip editor: the part of a video between startMs and endMs (within durationMs) is exported to outputPath
 * (ClickHandler 2, then TaskRunner 14); while it runs, a mask and a progress bar cover the screen. Nothing in the
 * first commit starts it, so it keeps only what the export and its callbacks use.
 */
public class VideoClipActivity extends AppCompatActivity {
    /** The views the export shows while it runs. */
    public static final class Binding {
        public final View exportMask;
        public final ProgressBar exportProgress;

        Binding(View exportMask, ProgressBar exportProgress) {
            this.exportMask = exportMask;
            this.exportProgress = exportProgress;
        }
    }

    public Binding binding;
    public String sourcePath;
    public Uri videoUri;
    public String outputPath;
    public long startMs;
    public long endMs;
    public long durationMs;
    /** Whether the export is cut to the screen's aspect ratio. */
    public boolean fitScreen;
    /** The playback speed handed back with the result. */
    public float videoSpeed = 1f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        View mask = new View(this);
        mask.setBackgroundColor(0x99000000);
        ProgressBar progress = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        root.addView(mask, new FrameLayout.LayoutParams(-1, -1));
        root.addView(progress, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.CENTER));
        binding = new Binding(mask, progress);
        hideProgress();
        setContentView(root);
    }

    /** Takes the export's mask and progress bar away. */
    public void hideProgress() {
        binding.exportMask.setVisibility(View.GONE);
        binding.exportProgress.setVisibility(View.GONE);
    }
}
