package com.ironsource;

import com.liveeffectlib.views.DownloadProgressButton;
import com.welrovan.theme.store.view.WallpaperPreviewItemView;

/**
 * A wallpaper page's download percentage, set on the UI thread (DownloadProgressListener): kind 1 shows it on the
 * page's download button and its progress bar.
 */
public final class mz implements Runnable {
    public final DownloadProgressButton button;
    public final int progress;
    public final WallpaperPreviewItemView previewView;
    public final int kind;

    public mz(DownloadProgressButton button, int progress, WallpaperPreviewItemView previewView, int kind) {
        this.button = button;
        this.progress = progress;
        this.previewView = previewView;
        this.kind = kind;
    }

    @Override
    public void run() {
        button.setProgress("", progress);
        previewView.getBinding().progressBar.setProgress(progress);
    }
}
