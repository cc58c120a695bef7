package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/** A launchable activity, as the all-apps list holds it. */
public class AppInfo extends ItemInfo {
    public Intent intent;
    public ComponentName componentName;
    public Drawable iconDrawable;
    /** The icon as the icon editor re-applies it (a themed bitmap), or null. */
    public android.graphics.Bitmap iconBitmap;

    public AppInfo(ResolveInfo info, IconCache iconCache) {
        componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
        intent = makeLaunchIntent(componentName);
        title = iconCache.getTitle(info);
        iconDrawable = iconCache.getIcon(info);
        firstInstallTime = iconCache.getFirstInstallTime(info.activityInfo.packageName);
    }

    static Intent makeLaunchIntent(ComponentName cn) {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    /** An app that no ResolveInfo stands for (a suggested one, SuggestAppInfo). */
    protected AppInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
    }

    /** Whether the icon is a low-resolution one still to be replaced (IconCache.updateIconInBackground). */
    public boolean usingLowResIcon;
}
