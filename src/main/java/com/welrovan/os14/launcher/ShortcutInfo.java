package com.welrovan.os14.launcher;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/** An app icon on the workspace, the dock or in a folder. */
public class ShortcutInfo extends ItemInfo {
    public Intent intent;
    public Drawable iconDrawable;
    /** An icon bitmap given with the shortcut itself (used when there is no icon drawable). */
    public android.graphics.Bitmap mIcon;
    /** The drawable of another package that a shortcut shows as its icon, or null. */
    public Intent.ShortcutIconResource iconResource;
    /** The component a built-in shortcut (such as the preview's Setting or Theme) stands for. */
    public android.content.ComponentName componentName;

    public ShortcutInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_SHORTCUT;
    }

    public ShortcutInfo(AppInfo info) {
        title = info.title;
        intent = new Intent(info.intent);
        iconDrawable = info.iconDrawable;
        firstInstallTime = info.firstInstallTime;
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites.INTENT, intent == null ? null : intent.toUri(0));
    }

    /** Whether the icon is a low-resolution one still to be replaced (IconCache.updateIconInBackground). */
    public boolean usingLowResIcon;
}
