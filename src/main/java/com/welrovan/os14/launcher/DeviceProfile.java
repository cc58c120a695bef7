package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.DisplayMetrics;

/** Grid and icon sizes of the home screen for one screen size. */
public class DeviceProfile {
    public int numColumns = 4;
    public int numRows = 6;
    public int numHotseatIcons = 4;
    /** The columns of an open folder's grid. */
    public int folderNumColumns = FolderIcon.PREVIEW_GRID;
    public final int widthPx;
    public final int heightPx;
    public final int iconSizePx;
    public final int edgeMarginPx;
    /** The height an icon with its one-line label takes in a cell. */
    public final int cellHeightPx;
    public final boolean isLandscape;

    public DeviceProfile(Context context, int widthPx, int heightPx, DisplayMetrics dm) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        isLandscape = widthPx > heightPx;
        // the home screen's grid, as the desktop settings' grid page (GridCustomizationsProvider) stored it
        numColumns = com.welrovan.os14.launcher.setting.data.SettingData.getDesktopGridColumn(context);
        numRows = com.welrovan.os14.launcher.setting.data.SettingData.getDesktopGridRow(context);
        iconSizePx = DynamicGrid.pxFromDp(56, dm);
        edgeMarginPx = DynamicGrid.pxFromDp(8, dm);
        cellHeightPx = iconSizePx + iconSizePx / 10 + DynamicGrid.pxFromDp(16, dm);
        Utilities.sIconTextureWidth = Utilities.sIconTextureHeight = iconSizePx;
        mBadgeRenderer = new com.welrovan.os14.launcher.notificationbadge.badge.BadgeRenderer(iconSizePx);
    }

    /** Draws the icons' notification badges. */
    public final com.welrovan.os14.launcher.notificationbadge.badge.BadgeRenderer mBadgeRenderer;
    /** The size (sp) of the drawer's labels (0: no labels), and its small size. */
    public float drawerTextSize = 12f;
    public float drawerTextSmall = 11f;
    /** The labels' font (null: the system's) and style. */
    public android.graphics.Typeface typeface;
    public int typefaceStyle = android.graphics.Typeface.NORMAL;
}
