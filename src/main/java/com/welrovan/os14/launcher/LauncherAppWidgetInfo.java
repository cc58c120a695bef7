package com.welrovan.os14.launcher;

/** An app widget on the home screen. */
public class LauncherAppWidgetInfo extends ItemInfo {
    public int appWidgetId;
}
