package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import java.util.HashMap;

/** Icons and labels of activities, loaded from the package manager and kept by component. */
public class IconCache {
    public final Context mContext;
    private final PackageManager mPackageManager;
    private final HashMap<ComponentName, Drawable> mIcons = new HashMap<>();

    public IconCache(Context context) {
        mContext = context;
        mPackageManager = context.getPackageManager();
    }

    public CharSequence getTitle(ResolveInfo info) {
        CharSequence label = info.loadLabel(mPackageManager);
        return label == null ? info.activityInfo.name : label;
    }

    public synchronized Drawable getIcon(ResolveInfo info) {
        ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        Drawable icon = mIcons.get(cn);
        if (icon == null) {
            icon = info.loadIcon(mPackageManager);
            mIcons.put(cn, icon);
        }
        return icon;
    }

    /** The icon of a stored intent's activity, or the default icon when it no longer resolves. */
    public synchronized Drawable getIcon(android.content.Intent intent) {
        ComponentName cn = intent.getComponent();
        Drawable icon = cn == null ? null : mIcons.get(cn);
        if (icon == null) {
            ResolveInfo ri = mPackageManager.resolveActivity(intent, 0);
            icon = ri != null ? getIcon(ri) : mPackageManager.getDefaultActivityIcon();
        }
        return icon;
    }

    public long getFirstInstallTime(String packageName) {
        try {
            return mPackageManager.getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Drops the cached icon of a component, so that the next request loads it again. */
    public synchronized void remove(ComponentName componentName, com.welrovan.os14.launcher.compat.UserHandleCompat user) {
        mIcons.remove(componentName);
    }

    public synchronized void flush() {
        mIcons.clear();
    }
}
