package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import java.util.List;

/** The pages of the all-apps drawer: every launchable app in name order, a grid of cells per page. */
public class AppsCustomizePagedView extends PagedView {
    private Launcher mLauncher;

    public AppsCustomizePagedView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    void setup(Launcher launcher) {
        mLauncher = launcher;
    }

    /** Shows or hides the pages' backgrounds (hidden while the drawer's reveal runs). */
    public void setPageBackgroundsVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getBackground() != null) {
                getChildAt(i).getBackground().setAlpha(visible ? 255 : 0);
            }
        }
    }

    /** Lays the apps out on as many pages as they fill; a tap on one starts it. */
    public void setApps(List<AppInfo> apps) {
        removeAllViews();
        DeviceProfile grid = mLauncher.getDeviceProfile();
        int perPage = grid.numColumns * grid.numRows;
        CellLayout page = null;
        for (int i = 0; i < apps.size(); i++) {
            int rank = i % perPage;
            if (rank == 0) {
                page = new CellLayout(getContext(), grid.numColumns, grid.numRows);
                page.setPadding(grid.edgeMarginPx, grid.edgeMarginPx * 4, grid.edgeMarginPx, 0);
                addView(page);
            }
            ShortcutInfo info = new ShortcutInfo(apps.get(i));
            info.cellX = rank % grid.numColumns;
            info.cellY = rank / grid.numColumns;
            page.addViewToCell(mLauncher.createShortcut(info), info);
        }
        if (mCurrentPage >= getChildCount()) {
            mCurrentPage = Math.max(0, getChildCount() - 1);
        }
    }

    /** Fills the drawer again with the apps the model holds. */
    public void refreshAppsView() {
        mLauncher.refreshAllAppsView();
    }

    public static Launcher accessLauncher(AppsCustomizePagedView view) {
        return Launcher.getLauncher(view.getContext());
    }
}
