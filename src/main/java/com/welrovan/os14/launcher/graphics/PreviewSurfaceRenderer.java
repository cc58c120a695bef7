/*
 * Shows a launcher home-screen preview inside another process's surface. The constructor reads the
 * host's request bundle, creates a SurfaceControlViewHost on the main executor on Android R and
 * later, and registers a package-private receiver for "workspace_update_immediately".
 * initPreviewState builds a themed preview context and icon setup, then runs a PreviewLoaderTask
 * on the calling thread. That task calls populateWorkspaceItems to build a dock and favorites
 * layout, then calls renderPreview, which scales the rendered view and caches it under the
 * callback id. renderPreview then broadcasts the update so the receiver can show it. destroy()
 * stops further renders and runs every cleanup queued in mOnDestroyCallbacks.
 */
package com.welrovan.os14.launcher.graphics;

import app.ads.UiDispatchRunnable;

import android.app.WallpaperColors;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.SurfaceControlViewHost;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import com.welrovan.os14.launcher.AllAppsList;
import com.welrovan.os14.launcher.AppInfo;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherProvider;
import com.welrovan.os14.launcher.LauncherSettings;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.ShortcutInfo;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.theme.ThemeUtil;
import com.welrovan.os14.launcher.util.Executors;
import com.welrovan.os14.launcher.util.RunnableList;

import compat.SurfaceCompat;

import services.SystemServices;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.welrovan.os14.launcher.LauncherModel.BgDataModel;

import ui.PreviewViewCache;

import app.widget.core.EventReceiver;

import launcher.WorkspaceItemUpdater;

import core.IconThemeStore;

public final class PreviewSurfaceRenderer {

    private final Context mContext;
    private final WallpaperColors mWallpaperColors;
    private SurfaceControlViewHost mSurfaceControlViewHost;
    private final IBinder mHostToken;
    private final int mWidth;
    private final int mHeight;
    /**
     * Key under which renderPreview stores the view in PreviewViewCache; the same id goes to the
     * WorkspaceItemUpdater so the broadcast finds this preview's view.
     */
    private final int mCallbackId;
    private final Display mDisplay;

    /**
     * Collects teardown work from the constructor and the loader task; destroy() runs them all
     * once.
     */
    private final RunnableList mOnDestroyCallbacks = new RunnableList();

    /**
     * Set only by destroy(); renderPreview checks it so a load that finishes after teardown draws
     * nothing.
     */
    private boolean mDestroyed = false;

    /**
     * Reads width, height, callback_id, display_id, host_token and, where supported,
     * wallpaper_colors from the bundle; a missing int key yields 0.
     */
    public PreviewSurfaceRenderer(Context context, Bundle data)
            throws InterruptedException, ExecutionException, TimeoutException {
        mContext = context;
        data.getString("name");
        data.remove("name");
        // Below that API level the colors stay null, which later skips the display-context setup
        // in initPreviewState.
        mWallpaperColors = Utilities.ATLEAST_OREO_1 ? (WallpaperColors) data.getParcelable("wallpaper_colors") : null;
        mHostToken = data.getBinder("host_token");
        mWidth = data.getInt("width");
        mHeight = data.getInt("height");
        mCallbackId = data.getInt("callback_id");
        mDisplay = ((DisplayManager) SystemServices.getDisplayManager(context))
                .getDisplay(data.getInt("display_id"));

        if (Utilities.ATLEAST_R) {
            // The view host is created on the main executor, and the constructor blocks up to 5
            // seconds for it, throwing TimeoutException if it is not ready by then.
            mSurfaceControlViewHost = (SurfaceControlViewHost) Executors.MAIN_EXECUTOR.submit(() -> {
                SurfaceCompat.prepare();
                return SurfaceCompat.createViewHost(mContext,
                        mDisplay, mHostToken);
            }).get(5, TimeUnit.SECONDS);
            // Fails fast with NullPointerException if creation returned null, before a release
            // task is queued for it.
            SurfaceControlViewHost viewHost = Objects.requireNonNull(mSurfaceControlViewHost);
            mOnDestroyCallbacks.add(new UiDispatchRunnable(
                    viewHost, 11));
        }
        // Each render of this host's preview (renderPreview) is picked up, shown in the view host and redrawn; the
        // receiver goes with the preview.
        EventReceiver updateReceiver = new EventReceiver(
                new WorkspaceItemUpdater(mCallbackId, mSurfaceControlViewHost, mWidth, mHeight), 1);
        ContextCompat.registerReceiver(context, updateReceiver,
                new IntentFilter("workspace_update_immediately"), ContextCompat.RECEIVER_NOT_EXPORTED);
        // Queued so the receiver registered just above is unregistered when the preview is
        // destroyed.
        mOnDestroyCallbacks.add(() -> context.unregisterReceiver(updateReceiver));
    }

    /**
     * Must run after construction; the layout, theme and icon setup here must be in place before
     * the loader task reads them.
     */
    public static void initPreviewState(PreviewSurfaceRenderer previewSurfaceRenderer) {
        WallpaperColors wallpaperColors = previewSurfaceRenderer.mWallpaperColors;
        Context context = previewSurfaceRenderer.mContext;
        // A display-specific context is only prepared when the host sent wallpaper colors.
        if (wallpaperColors != null) {
            Context displayContext = context.createDisplayContext(
                    previewSurfaceRenderer.mDisplay);
            if (Utilities.ATLEAST_R) {
                SurfaceCompat.initDisplayContext(displayContext);
            }
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.LauncherTheme);
        LauncherPreviewRenderer.PreviewContext previewContext = new LauncherPreviewRenderer.PreviewContext(contextThemeWrapper);
        LauncherAppState launcherAppState = LauncherAppState.getInstance(previewContext);
        Point point = new Point();
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        // If getRealSize throws an Error, getSize fills the point instead.
        try {
            defaultDisplay.getRealSize(point);
        } catch (Error e) {
            defaultDisplay.getSize(point);
        }
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        launcherAppState.initDynamicGrid(previewContext);
        boolean wallpaperAdapterTheme = IconThemeStore.getInstance(contextThemeWrapper).isWallpaperAdapterTheme();
        // Theme choice: the wallpaper adapter package when the icon theme store reports that
        // theme; otherwise the saved package, replaced by a fixed package when IS_IOS_LAUNCHER is
        // set. A saved wallpaper-adapter name is then swapped for the androidL package, because
        // that theme is not active.
        if (wallpaperAdapterTheme) {
            launcherAppState.getIconCache().setThemePackage("com.welrovan.os14.launcher.wallpaper_adapter");
        } else {
            String themePackage = SettingData.getThemePackageName(context);
            if (Utilities.IS_IOS_LAUNCHER) {
                themePackage = "com.welrovan.os14.launcher.ios";
            }
            if (TextUtils.equals(themePackage, "com.welrovan.os14.launcher.wallpaper_adapter")) {
                themePackage = "com.welrovan.os14.launcher.androidL";
            }
            launcherAppState.getIconCache().setThemePackage(themePackage);
        }
        // Resets the shared static mask rectangle and flags the icon cache before loading, so icon
        // generation for this preview starts from these settings.
        ThemeUtil.maskOutRect.setEmpty();
        launcherAppState.getIconCache().mHadChangeTheme = true;
        launcherAppState.getIconCache().setTempIconCache(true);
        // run() is called directly, so loading and population happen on this thread; only the
        // final render is posted to the main executor.
        new PreviewLoaderTask(previewSurfaceRenderer, launcherAppState, new BgDataModel(), previewContext, launcherAppState).run();
    }

    /**
     * Does nothing after destroy(). The map carries widget providers by package name from the
     * loader task.
     */
    public static void renderPreview(PreviewSurfaceRenderer previewSurfaceRenderer, Context context, BgDataModel bgDataModel, Map map) {
        if (!previewSurfaceRenderer.mDestroyed) {
            View renderedView = new LauncherPreviewRenderer(context, previewSurfaceRenderer.mWallpaperColors).getRenderedView(bgDataModel, map);
            // Scale the preview to fit the host surface and center it vertically
            float min = Math.min((float) previewSurfaceRenderer.mWidth / renderedView.getMeasuredWidth(), (float) previewSurfaceRenderer.mHeight / renderedView.getMeasuredHeight());
            renderedView.setScaleX(min);
            renderedView.setScaleY(min);
            renderedView.setPivotX(0.0f);
            renderedView.setPivotY(0.0f);
            renderedView.setTranslationY((previewSurfaceRenderer.mHeight - (renderedView.getHeight() * min)) / 2.0f);
            // The cached view is what the update receiver picks up, so it must be stored before
            // the broadcast below is sent.
            PreviewViewCache.views.put(previewSurfaceRenderer.mCallbackId, renderedView);
            renderedView.setId(R.id.view_transition_view_id);
            Intent intent = new Intent("workspace_update_immediately");
            // Limiting the intent to this package keeps it inside the app, matching the
            // non-exported receiver.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    @UiThread
    public final void destroy() {
        // The flag is set before the callbacks run, so a render posted during teardown is dropped.
        mDestroyed = true;
        mOnDestroyCallbacks.executeAllAndDestroy();
    }

    public final IBinder getHostToken() {
        return mHostToken;
    }

    /**
     * Only usable when the view host was created, which happens on Android R and later.
     */
    public final SurfaceControlViewHost.SurfacePackage getSurfacePackage() {
        return mSurfaceControlViewHost.getSurfacePackage();
    }

    public static RunnableList getOnDestroyCallbacks(PreviewSurfaceRenderer previewSurfaceRenderer) {
        return previewSurfaceRenderer.mOnDestroyCallbacks;
    }

    /**
     * Makes a bitmap from a drawable resource and gives it to both the shortcut and a fresh cache
     * entry. If iconHandle leaves a non-null icon in the entry, that icon replaces the shortcut's;
     * otherwise the shortcut keeps the raw bitmap.
     */
    private static void generalShortcutIcon(Context context, ShortcutInfo shortcutInfo, IconCache iconCache, int iconResId) {
        Drawable fullResIcon = iconCache.getFullResIcon(context.getResources(), iconResId);
        IconCache.CacheEntry cacheEntry = new IconCache.CacheEntry();
        cacheEntry.title = shortcutInfo.title;
        Bitmap createIconBitmap = Utilities.createIconBitmap(fullResIcon, context);
        shortcutInfo.mIcon = createIconBitmap;
        cacheEntry.icon = createIconBitmap;
        iconCache.iconHandle(shortcutInfo.componentName, cacheEntry);
        if (cacheEntry.icon != null) {
            shortcutInfo.mIcon = cacheEntry.icon;
        }
    }

    /**
     * Fills bgDataModel with preview items in this order: dock apps, then favorites, with four
     * launcher shortcuts inserted near index 8.
     */
    public static void populateWorkspaceItems(PreviewSurfaceRenderer previewSurfaceRenderer, LauncherAppState launcherAppState, BgDataModel bgDataModel) {
        ItemInfo shortcutInfo;
        Context context = previewSurfaceRenderer.mContext;
        // Each dock setting is split on ';' and only the first part is used as a package name; a
        // value without ';' is used whole.
        String[] phoneParts = SettingData.getNotificationDockDefaultPhoneCom(context).split(";");
        String[] messageParts = SettingData.getNotificationDockDefaultMessageCom(context).split(";");
        String[] browserParts = SettingData.getNotificationDockDefaultBrowserCom(context).split(";");
        String[] cameraParts = SettingData.getNotificationDockDefaultCameraCom(context).split(";");
        ArrayList dockPackages = new ArrayList();
        dockPackages.add(phoneParts[0]);
        dockPackages.add(messageParts[0]);
        dockPackages.add(browserParts[0]);
        dockPackages.add(cameraParts[0]);
        ArrayList items = new ArrayList();
        context.getPackageManager();
        Iterator it = dockPackages.iterator();
        while (it.hasNext()) {
            try {
                // Only the first activity found for a package is added, and an empty result adds
                // nothing. One package's failure is printed and the loop moves on to the next.
                List activities = AllAppsList.findActivitiesForPackage(context, (String) it.next());
                if (activities.size() > 0) {
                    ResolveInfo resolveInfo = (ResolveInfo) activities.get(0);
                    if (!TextUtils.equals("com.android.chrome", resolveInfo.activityInfo.packageName)) {
                        items.add(new AppInfo(resolveInfo, launcherAppState.getIconCache()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        int numColumns = launcherAppState.getDynamicGrid().getDeviceProfile().numColumns;
        int numRows = launcherAppState.getDynamicGrid().getDeviceProfile().numRows;
        ArrayList favoritedApps = LauncherProvider.getFavoritedApps(context, launcherAppState.getIconCache());
        IconCache iconCache = launcherAppState.getIconCache();
        ArrayList themedFavorites = new ArrayList();
        // Favorites whose component has a non-empty themed drawable name are collected.
        for (int i = 0; i < favoritedApps.size(); i++) {
            AppInfo appInfo = (AppInfo) favoritedApps.get(i);
            if (!TextUtils.isEmpty(iconCache.getThemeUtil().getDrawableName(appInfo.componentName.toString()))) {
                themedFavorites.add(appInfo);
            }
        }
        // All themed favorites are taken out and at most two are put back at the front. For
        // example, with [A, B, C, D] where B, C and D are themed, the list becomes [B, C, A] and D
        // is dropped.
        favoritedApps.removeAll(themedFavorites);
        favoritedApps.addAll(0, themedFavorites.subList(0, Math.min(2, themedFavorites.size())));
        items.addAll(favoritedApps);
        ShortcutInfo settingShortcut = new ShortcutInfo();
        settingShortcut.title = "Setting";
        settingShortcut.componentName = new ComponentName("com.welrovan.os14.launcher", "launcher_setting");
        generalShortcutIcon(context, settingShortcut, launcherAppState.getIconCache(), R.drawable.ic_setting_default);
        // Each shortcut goes before the last item (first into an empty list), or at index 8 once the
        // list is longer than 9. Because later inserts land at the same index, indices 8..11 end up
        // as ThemeIcons, Toolbox, Theme, Setting.
        items.add(Math.max(0, Math.min(items.size() - 1, 8)), settingShortcut);
        ShortcutInfo themeShortcut = new ShortcutInfo();
        themeShortcut.title = "Theme";
        themeShortcut.componentName = new ComponentName("com.welrovan.os14.launcher", "desktop_theme");
        generalShortcutIcon(context, themeShortcut, launcherAppState.getIconCache(), R.drawable.ic_default_theme);
        items.add(Math.min(items.size() - 1, 8), themeShortcut);
        ShortcutInfo toolboxShortcut = new ShortcutInfo();
        toolboxShortcut.title = "Toolbox";
        toolboxShortcut.componentName = new ComponentName("com.welrovan.os14.launcher", "ic_tool_box");
        generalShortcutIcon(context, toolboxShortcut, launcherAppState.getIconCache(), R.drawable.ic_tool_box);
        items.add(Math.min(items.size() - 1, 8), toolboxShortcut);
        ShortcutInfo themedIconsShortcut = new ShortcutInfo();
        themedIconsShortcut.title = "ThemeIcons";
        themedIconsShortcut.componentName = new ComponentName("com.welrovan.os14.launcher", "ic_themed_icon");
        generalShortcutIcon(context, themedIconsShortcut, launcherAppState.getIconCache(), R.drawable.ic_themed_icons);
        items.add(Math.min(items.size() - 1, 8), themedIconsShortcut);
        // The first row of items goes to the hotseat, the rest to the bottom rows of the workspace
        for (int index = 0; index < items.size(); index++) {
            ItemInfo itemInfo = (ItemInfo) items.get(index);
            if (itemInfo instanceof ShortcutInfo) {
                shortcutInfo = (ShortcutInfo) itemInfo;
            } else {
                AppInfo app = (AppInfo) itemInfo;
                shortcutInfo = new ShortcutInfo(app);
            }
            // Workspace items all go on screen 1; hotseat items get 1000 plus their index as
            // screen id.
            long screenId = 1;
            if (index < numColumns) {
                shortcutInfo.container = LauncherSettings.Favorites.CONTAINER_HOTSEAT;
                shortcutInfo.cellX = index;
                shortcutInfo.cellY = 0;
                screenId = index + 1000;
            } else {
                shortcutInfo.container = LauncherSettings.Favorites.CONTAINER_DESKTOP;
                shortcutInfo.cellX = index % numColumns;
                // Index numColumns..2*numColumns-1 maps to row numRows-2 and 2*numColumns..3*numColumns-1
                // to row numRows-1. For example, with 4 columns and 6 rows, index 5 lands at (1, 4).
                // From index 3*numColumns on, cellY reaches numRows or more.
                shortcutInfo.cellY = (index / numColumns) + (numRows - 3);
            }
            shortcutInfo.screenId = screenId;
            // Items are keyed by their position in the list, so ids run 0..n-1 in placement order.
            bgDataModel.itemsIdMap.put(index, shortcutInfo);
            bgDataModel.workspaceItems.add(shortcutInfo);
        }
    }
}
