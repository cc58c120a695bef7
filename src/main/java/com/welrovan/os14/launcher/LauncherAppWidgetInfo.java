package com.welrovan.os14.launcher;

import android.content.ContentValues;

/** An app widget on the home screen. */
public class LauncherAppWidgetInfo extends ItemInfo {
    public int appWidgetId;
    /** The smallest size the widget may be resized to, in cells. */
    public int minSpanX = 1;
    public int minSpanY = 1;

    public LauncherAppWidgetInfo() {
        itemType = LauncherSettings.Favorites.ITEM_TYPE_APPWIDGET;
    }

    /** A widget of the given item type; for a built-in widget (ITEM_TYPE_KK_WIDGET) appWidgetId is its kind, 8015-8104. */
    public LauncherAppWidgetInfo(int appWidgetId, int itemType) {
        this.appWidgetId = appWidgetId;
        this.itemType = itemType;
    }

    @Override
    void onAddToDatabase(ContentValues values) {
        super.onAddToDatabase(values);
        values.put(LauncherSettings.Favorites.APPWIDGET_ID, appWidgetId);
    }
}
