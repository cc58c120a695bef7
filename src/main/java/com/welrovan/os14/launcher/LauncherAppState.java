package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.DisplayMetrics;

/** Process-wide launcher state: the model, the icon cache, the grid and the provider. */
public class LauncherAppState {
    private static LauncherAppState INSTANCE;
    private static LauncherProvider sLauncherProvider;

    private final Context mContext;
    private final IconCache mIconCache;
    private final LauncherModel mModel;
    private DynamicGrid mDynamicGrid;

    private LauncherAppState(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mIconCache = new IconCache(mContext);
        // the theme kept by the last apply (ThemeApplyReceiver) draws the icons again from the start: a store theme's
        // folder, else an installed theme or icon pack
        mIconCache.setThemePackage(com.welrovan.os14.launcher.setting.data.SettingData.getThemePackageName(mContext));
        mModel = new LauncherModel(this, mIconCache);
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LauncherAppState(context);
        }
        return INSTANCE;
    }

    /** Made once a process, when the application starts. */
    static synchronized void create(Context context) {
        INSTANCE = new LauncherAppState(context);
    }

    public static LauncherAppState getInstanceNoCreate() {
        return INSTANCE;
    }

    static void setLauncherProvider(LauncherProvider provider) {
        sLauncherProvider = provider;
    }

    public static LauncherProvider getLauncherProvider() {
        return sLauncherProvider;
    }

    public Context getContext() {
        return mContext;
    }

    public IconCache getIconCache() {
        return mIconCache;
    }

    public LauncherModel getModel() {
        return mModel;
    }

    LauncherModel setLauncher(Launcher launcher) {
        mModel.initialize(launcher);
        return mModel;
    }

    public DynamicGrid getDynamicGrid() {
        return mDynamicGrid;
    }

    public DeviceProfile initDynamicGrid(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mDynamicGrid = new DynamicGrid(context, dm.widthPixels, dm.heightPixels, dm);
        return mDynamicGrid.getDeviceProfile();
    }

    /**
     * Makes the grid for a screen of availableWidthPx by availableHeightPx (a screen other than the launcher's, such as
     * the most-used apps choice, Folder$8 7); the smallest, largest and real sizes do not change this grid.
     */
    public DeviceProfile initDynamicGrid(Context context, boolean preview, int minWidthPx, int maxWidthPx, int realWidthPx,
                                         int realHeightPx, int availableWidthPx, int availableHeightPx) {
        mDynamicGrid = new DynamicGrid(context, availableWidthPx, availableHeightPx, context.getResources().getDisplayMetrics());
        return mDynamicGrid.getDeviceProfile();
    }
}
