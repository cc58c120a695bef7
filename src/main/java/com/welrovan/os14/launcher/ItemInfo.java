package com.welrovan.os14.launcher;

import android.content.ContentValues;
import android.content.Intent;

/** One item of the home screen as the favorites table stores it. */
public class ItemInfo {
    public static final int NO_ID = -1;

    public long id = NO_ID;
    public int itemType;
    /** LauncherSettings.Favorites.CONTAINER_DESKTOP, CONTAINER_HOTSEAT or a folder id. */
    public long container = NO_ID;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public CharSequence title;
    /** When the app's package was first installed (AppInfo and the shortcuts made from it). */
    public long firstInstallTime;

    public Intent getIntent() {
        return null;
    }

    /** The component that this item starts (its intent's), or null. */
    public android.content.ComponentName getComponentName() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getComponent();
    }

    /** The app this item starts, for this user (the key duplicate shortcuts are found by), or null. */
    public com.midelor.compat.ComponentKey toComponentKey() {
        android.content.ComponentName cn = getComponentName();
        return cn == null ? null : new com.midelor.compat.ComponentKey(cn, android.os.Process.myUserHandle());
    }

    void onAddToDatabase(ContentValues values) {
        values.put(LauncherSettings.Favorites.ITEM_TYPE, itemType);
        values.put(LauncherSettings.Favorites.CONTAINER, container);
        values.put(LauncherSettings.Favorites.SCREEN, screenId);
        values.put(LauncherSettings.Favorites.CELLX, cellX);
        values.put(LauncherSettings.Favorites.CELLY, cellY);
        values.put(LauncherSettings.Favorites.SPANX, spanX);
        values.put(LauncherSettings.Favorites.SPANY, spanY);
        values.put(LauncherSettings.Favorites.TITLE, title == null ? null : title.toString());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") title=" + title + ")";
    }

    /** Set when the item's cell changed on the screen and its row must be written again. */
    public boolean requiresDbUpdate;
}
