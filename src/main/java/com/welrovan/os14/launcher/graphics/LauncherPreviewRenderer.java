package com.welrovan.os14.launcher.graphics;

import android.app.WallpaperColors;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welrovan.os14.launcher.BubbleTextView;
import com.welrovan.os14.launcher.DeviceProfile;
import com.welrovan.os14.launcher.IconCache;
import com.welrovan.os14.launcher.ItemInfo;
import com.welrovan.os14.launcher.LauncherAppState;
import com.welrovan.os14.launcher.LauncherModel.BgDataModel;
import com.welrovan.os14.launcher.LauncherSettings;
import com.welrovan.os14.launcher.ShortcutInfo;

import java.util.Map;

/**
 * Builds the launcher preview as one view: the preview page's icons (screen 1) in their cells and the dock's icons
 * in the bottom row, measured and laid out at the size of the screen.
 */
public class LauncherPreviewRenderer {
    /** The workspace screen that the preview shows. */
    private static final long PREVIEW_SCREEN_ID = 1;

    private final Context mContext;

    /** wallpaperColors are the host's wallpaper colours; the icons take their colours from the icon cache. */
    public LauncherPreviewRenderer(Context context, WallpaperColors wallpaperColors) {
        mContext = context;
    }

    /** The preview of dataModel's items; widgetProviders are the installed widget providers (widgets are not drawn). */
    public View getRenderedView(BgDataModel dataModel, Map widgetProviders) {
        Point size = new Point();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        LauncherAppState app = LauncherAppState.getInstance(mContext);
        if (app.getDynamicGrid() == null) {
            app.initDynamicGrid(mContext);
        }
        DeviceProfile grid = app.getDynamicGrid().getDeviceProfile();
        IconCache iconCache = app.getIconCache();
        int cellWidth = size.x / grid.numColumns;
        int cellHeight = size.y / (grid.numRows + 1);

        FrameLayout root = new FrameLayout(mContext);
        for (ItemInfo item : dataModel.workspaceItems) {
            if (!(item instanceof ShortcutInfo)) {
                continue;
            }
            int row;
            if (item.container == LauncherSettings.Favorites.CONTAINER_HOTSEAT) {
                row = grid.numRows;
            } else if (item.container == LauncherSettings.Favorites.CONTAINER_DESKTOP
                    && item.screenId == PREVIEW_SCREEN_ID) {
                row = item.cellY;
            } else {
                continue;
            }
            BubbleTextView icon = new BubbleTextView(mContext);
            icon.applyFromShortcutInfo((ShortcutInfo) item, ((ShortcutInfo) item).intent != null ? iconCache : null, 1);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cellWidth, cellHeight);
            lp.leftMargin = item.cellX * cellWidth;
            lp.topMargin = row * cellHeight;
            root.addView(icon, lp);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.y, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, size.x, size.y);
        return root;
    }

    /** The context the preview is built in; the icons made for the preview are dropped when it ends. */
    public static class PreviewContext extends ContextWrapper {
        public PreviewContext(Context base) {
            super(base);
        }

        public void onDestroy() {
            IconCache iconCache = LauncherAppState.getInstance(this).getIconCache();
            iconCache.setTempIconCache(false);
            iconCache.clear();
        }
    }
}
