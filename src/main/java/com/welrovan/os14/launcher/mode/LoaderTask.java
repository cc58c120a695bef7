package com.welrovan.os14.launcher.mode;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;

import androidx.collection.ArrayMap;

import com.welrovan.os14.launcher.AllAppsList;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.LauncherModel.BgDataModel;

/** Loads the launcher's workspace rows (and the installed widget providers) into a data model of its own. */
public class LoaderTask implements Runnable {
    protected final LauncherAppState mApp;
    protected final AllAppsList mBgAllAppsList;
    protected final BgDataModel mBgDataModel;
    /** The installed widget providers, by component, read with the workspace. */
    protected final ArrayMap<ComponentName, AppWidgetProviderInfo> mWidgetProvidersMap = new ArrayMap<>();

    /** modelDelegate and results are not used by the loads here; the preview passes null for both. */
    public LoaderTask(LauncherAppState app, AllAppsList bgAllAppsList, BgDataModel dataModel,
                      Object modelDelegate, Object results) {
        mApp = app;
        mBgAllAppsList = bgAllAppsList;
        mBgDataModel = dataModel;
    }

    @Override
    public void run() {
        loadWorkspace(false, false);
    }

    /** Reads the favorites table into mBgDataModel and the widget providers into mWidgetProvidersMap (the two flags are not read here). */
    protected void loadWorkspace(boolean clearDb, boolean isPreview) {
        LauncherModel model = mApp.getModel();
        model.loadWorkspace(mApp.getContext(), mBgDataModel);
        mWidgetProvidersMap.clear();
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(mApp.getContext()).getInstalledProviders()) {
            mWidgetProvidersMap.put(info.provider, info);
        }
    }
}
