/*
 * Builds the workspace data for one launcher preview and hands it to the main executor for
 * drawing. run() refreshes the shared icon cache's color adapter from the preview theme
 * preference. It then loads the workspace through the inherited LoaderTask and lets
 * PreviewSurfaceRenderer.populateWorkspaceItems add a dock-and-favorites layout to the same
 * BgDataModel. The filled model and the inherited widget provider map then go to
 * PreviewSurfaceRenderer.renderPreview, and a cleanup task is queued on the renderer's destroy
 * callbacks.
 */
package com.welrovan.os14.launcher.graphics;

import androidx.collection.ArrayMap;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.mode.LoaderTask;
import com.welrovan.os14.launcher.util.Executors;

import com.welrovan.os14.launcher.LauncherModel.BgDataModel;

import app.settings.ui.BackgroundTask;

final class PreviewLoaderTask extends LoaderTask {
    private final PreviewSurfaceRenderer renderer;
    private final LauncherAppState launcherAppState;
    private final LauncherPreviewRenderer.PreviewContext previewContext;

    public PreviewLoaderTask(PreviewSurfaceRenderer surfaceRenderer, LauncherAppState launcherAppState,
                             BgDataModel bgDataModel, LauncherPreviewRenderer.PreviewContext context, LauncherAppState appState) {
        super(launcherAppState, null, bgDataModel, null, null);
        renderer = surfaceRenderer;
        previewContext = context;
        this.launcherAppState = appState;
    }

    @Override
    public final void run() {
        IconCache iconCache = LauncherAppState.getInstance(previewContext).getIconCache();
        // The icon cache comes from the LauncherAppState singleton lookup, so other users can
        // reach it; the lock keeps this color-adapter update from interleaving with other code
        // that holds the same monitor.
        synchronized (iconCache) {
            // When the preference is unset, the default "{}" is an empty JSON object string.
            iconCache.updateColorAdapter(Utilities.getPrefs(iconCache.mContext).getString("theme_customization_overlay_packages_preview", "{}"), WallpaperColorWrap.f, null);
        }
        this.loadWorkspace(false, true);
        PreviewSurfaceRenderer.populateWorkspaceItems(this.renderer, this.launcherAppState, this.mBgDataModel);
        PreviewLoaderTask loaderTask = this;
        // Building and attaching views happens on the main executor; run() itself returns as soon
        // as the task is queued.
        Executors.MAIN_EXECUTOR.execute(() -> {
            ArrayMap widgetsByPackageName = loaderTask.mWidgetProvidersMap;
            PreviewSurfaceRenderer previewSurfaceRenderer = loaderTask.renderer;
            PreviewSurfaceRenderer.renderPreview(previewSurfaceRenderer, previewContext, loaderTask.mBgDataModel, widgetsByPackageName);
            PreviewSurfaceRenderer.getOnDestroyCallbacks(previewSurfaceRenderer).add(new BackgroundTask(previewContext, 4));
        });
    }
}
