package com.welrovan.os14.launcher;

import android.content.Context;
import android.util.AttributeSet;
import java.util.List;

/** The pages of the all-apps drawer: every launchable app in the drawer's sort (LauncherModel.sortAllApps), a grid of cells per page. */
public class AppsCustomizePagedView extends PagedView implements PagedViewIcon$PressedCallback {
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

    /** Lays the apps out on as many pages as they fill, less the hidden ones; a tap on one starts it. */
    public void setApps(java.util.ArrayList<AppInfo> apps) {
        Launcher.hideAndPfolderAppIfNeeds(getContext(), apps);
        LauncherModel.sortAllApps(getContext(), apps);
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
            PagedViewIcon icon = (PagedViewIcon) android.view.LayoutInflater.from(getContext())
                    .inflate(R.layout.apps_customize_application, page, false);
            icon.applyFromApplicationInfo(apps.get(i), true, this);
            icon.setOnClickListener(mLauncher);
            page.addViewToCell(icon, info);
        }
        if (mCurrentPage >= getChildCount()) {
            mCurrentPage = Math.max(0, getChildCount() - 1);
        }
    }

    /** Fills the drawer again with the apps the model holds. */
    public void refreshAppsView() {
        mLauncher.refreshAllAppsView();
    }

    /** Room kept free under the pages (for the drawer's bar), in px. */
    public void setInsert(int bottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
    }
    /** Takes a folder's icon out of the drawer's pages (Folder$10's default case, after its animation). */
    public void removeFolder(FolderInfo info) {
        for (int i = 0; i < getChildCount(); i++) {
            CellLayout page = (CellLayout) getChildAt(i);
            for (int j = page.getChildCount() - 1; j >= 0; j--) {
                if (page.getChildAt(j).getTag() == info) {
                    page.removeViewAt(j);
                }
            }
        }
    }

    private PagedViewIcon mPressedIcon;

    /** A pressed icon is dimmed (PagedViewIcon.drawableStateChanged); the one pressed before it takes its look back. */
    @Override
    public void iconPressed(PagedViewIcon icon) {
        if (mPressedIcon != null && mPressedIcon != icon) {
            mPressedIcon.resetDrawableState();
        }
        mPressedIcon = icon;
    }

    /** Whether the drawer is in its edit mode (its tabs hide then, Folder$8 3); this drawer has none. */
    public boolean mIsEditMode;
    public static Launcher accessLauncher(AppsCustomizePagedView view) {
        return Launcher.getLauncher(view.getContext());
    }

    /** While an app is dragged in the drawer: the free cell and the cell under the drag, on the current page (Folder$1's alarm). */
    private final int[] mEmptyCell = new int[2];
    private final int[] mTargetCell = new int[2];

    public static int[] getEmptyCell(AppsCustomizePagedView view) {
        return view.mEmptyCell;
    }

    public static int[] getTargetCell(AppsCustomizePagedView view) {
        return view.mTargetCell;
    }

    /**
     * Moves the icons from the one next to the free cell up to the one on the target one cell towards the free
     * cell, in reading order on the current page; the free cell ends where the target was.
     */
    public static void reorderCells(AppsCustomizePagedView view, int[] empty, int[] target) {
        CellLayout page = (CellLayout) view.getChildAt(view.mCurrentPage);
        if (page == null) {
            return;
        }
        int countX = page.mCountX;
        int from = empty[1] * countX + empty[0];
        int to = target[1] * countX + target[0];
        int step = to > from ? 1 : -1;
        for (int rank = from + step; rank != to + step; rank += step) {
            android.view.View child = page.getChildAt(rank % countX, rank / countX);
            if (page.animateChildToPosition(child, empty[0], empty[1], 230, 0, true, true)) {
                empty[0] = rank % countX;
                empty[1] = rank / countX;
            }
        }
    }
}
