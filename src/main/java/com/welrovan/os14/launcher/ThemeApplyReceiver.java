package com.welrovan.os14.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.theme.ThemeUtils;

import java.io.File;

/**
 * Takes the applies that the theme picker, the theme store, the themed-icon page and the icon studio send to this
 * package (registered by LauncherModel.initialize): "&lt;package&gt;.ACTION_APPLY_THEME" keeps the theme (its package
 * in SettingData, its name for the store's "my themes" mark) and has the icon cache load its icon filter;
 * "apply_icon_pack" has the cache draw with the named pack (a pack saved by the icon studio, else a fetched one), or,
 * with no name, the pack the studio saved last. The icons on the pages, in the dock, in folders and in the drawer are
 * then made again.
 */
public class ThemeApplyReceiver extends BroadcastReceiver {
    public static final String ACTION_APPLY_ICON_PACK = "apply_icon_pack";
    private final LauncherModel model;

    public ThemeApplyReceiver(LauncherModel model) {
        this.model = model;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IconCache cache = model.mIconCache;
        if (ACTION_APPLY_ICON_PACK.equals(intent.getAction())) {
            cache.loadIconFilter(iconPackDir(context, intent.getStringExtra("extra_icon_pack")));
        } else {
            String pkg = intent.getStringExtra("EXTRA_THEME_PKG");
            if (pkg == null) {
                return;
            }
            String fileName = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
            SettingData.setThemePackageName(context, pkg);
            // the store's "my themes" marks a theme whose package is this name or com.welrovan.theme.<name>
            ThemeUtils.setThemeName(context, fileName != null ? fileName : pkg);
            cache.setThemePackage(pkg);
        }
        remakeIcons(context, cache);
    }

    /**
     * The folder of an icon pack by name: the icon studio's saved pack (icon_studio/configs/NAME), else a fetched pack
     * (download/icon_pack/NAME); with no name, the studio's pack saved last; null (the apps' own icons) when none holds
     * an appfilter.xml, as for the built-in "Default".
     */
    static File iconPackDir(Context context, String name) {
        if (name == null) {
            File[] saved = new File(storage.IconStudioPathsKt.getConfigIconsPath(context, "")).listFiles(
                    f -> new File(f, "appfilter.xml").isFile() && !f.getName().equals("temp"));
            File last = null;
            for (File f : saved == null ? new File[0] : saved) {
                if (last == null || f.lastModified() > last.lastModified()) {
                    last = f;
                }
            }
            return last;
        }
        File studio = new File(storage.IconStudioPathsKt.getConfigIconsPath(context, name));
        if (new File(studio, "appfilter.xml").isFile()) {
            return studio;
        }
        File fetched = com.lib.request.PrefUtils.getCacheFile(context, "icon_pack", name);
        return new File(fetched, "appfilter.xml").isFile() ? fetched : null;
    }

    private void remakeIcons(Context context, IconCache cache) {
        synchronized (LauncherModel.sBgLock) {
            for (AppInfo app : model.mBgAllAppsList.data) {
                app.iconDrawable = cache.getIcon(app.intent);
                app.iconBitmap = Utilities.createIconBitmap(app.iconDrawable, context);
            }
        }
        LauncherModel.Callbacks callbacks = LauncherModel.getCallbacksRef(model) == null ? null
                : LauncherModel.getCallbacksRef(model).get();
        if (!(callbacks instanceof Launcher) || ((Launcher) callbacks).mWorkspace == null) {
            return;
        }
        Launcher launcher = (Launcher) callbacks;
        for (ViewGroup container : launcher.mWorkspace.getAllShortcutAndWidgetContainers()) {
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof BubbleTextView && child.getTag() instanceof ShortcutInfo) {
                    ((BubbleTextView) child).applyFromShortcutInfo((ShortcutInfo) child.getTag(), cache);
                } else if (child instanceof FolderIcon) {
                    FolderIcon folder = (FolderIcon) child;
                    for (ShortcutInfo item : folder.mInfo.contents) {
                        if (item.intent != null) {
                            item.iconDrawable = cache.getIcon(item.intent);
                        }
                    }
                    folder.setPreviewBackground(folder.mInfo, false);
                    folder.onItemsChanged();
                }
            }
        }
        launcher.refreshAllAppsView();
    }
}
