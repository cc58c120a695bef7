package com.welrovan.os14.launcher;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;

/**
 * An open folder: its name over a grid of its apps, shown over the home screen. Written without
 * anonymous classes: the first commit's top-level classes Folder$1, Folder$2 ... take the names that
 * javac would give them.
 */
public class Folder extends LinearLayout {
    /** States set by the first commit's Folder$6: 1 while the open animation runs, 0 once open. */
    static final int STATE_NONE = -1;
    static final int STATE_OPEN = 0;
    static final int STATE_ANIMATING = 1;
    static final int OPEN_DURATION = 250;

    public final Launcher mLauncher;
    public FolderInfo mInfo;
    public FolderIcon mFolderIcon;
    final CellLayout mContent;
    private final TextView mFolderName;
    private final int mCountX;
    private int mState = STATE_NONE;
    /** iOS-style folders (this flavour's): the icon hides while its folder is open, so no icon view follows the folder. */
    public static final boolean IS_IOS_FOLDER = Utilities.IS_IOS_LAUNCHER;
    /** The open animation (Folder$16 0): the folder grows from its icon's size and place to its own, in the middle. */
    private final TimeInterpolator mInterpolator = new DecelerateInterpolator(1.5f);
    private float mStartScaleX = 1f;
    private float mStartScaleY = 1f;
    private float mStartTranslationX;
    private float mStartTranslationY;
    /** The folder's icon, which grows towards the folder and fades while it opens; null for iOS-style folders. */
    private View mIconView;
    private float mIconScaleX = 1f;
    private float mIconScaleY = 1f;
    private float mIconTranslationX;
    private float mIconTranslationY;

    Folder(Launcher launcher, FolderIcon icon) {
        super(launcher);
        mLauncher = launcher;
        mFolderIcon = icon;
        mInfo = icon.mInfo;
        setOrientation(VERTICAL);
        setBackgroundColor(0xCC303840);
        DeviceProfile grid = launcher.getDeviceProfile();
        int pad = grid.edgeMarginPx * 2;
        setPadding(pad, pad, pad, pad);
        mFolderName = new TextView(launcher);
        mFolderName.setTextColor(0xFFFFFFFF);
        mFolderName.setTextSize(20);
        mFolderName.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mFolderName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(createDropDown(launcher), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mCountX = FolderIcon.PREVIEW_GRID;
        mContent = new CellLayout(launcher, mCountX, FolderIcon.PREVIEW_GRID);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, grid.iconSizePx * 2 * FolderIcon.PREVIEW_GRID));
    }

    static Folder fromXml(Launcher launcher, FolderIcon icon) {
        return new Folder(launcher, icon);
    }

    public static int getCountX(Folder folder) {
        return folder.mCountX;
    }

    public static void setState(Folder folder, int state) {
        folder.mState = state;
    }

    public int getState() {
        return mState;
    }

    public boolean isOpen() {
        return mState != STATE_NONE;
    }

    /** Lays the folder's apps out in their saved order (row by row on the folder's grid), each on the next cell. */
    void rebuildLayout() {
        mFolderName.setText(mInfo.title);
        mContent.removeAllViews();
        ArrayList<ShortcutInfo> items = new ArrayList<>(mInfo.contents);
        Collections.sort(items, new Folder$24(this, 0));
        int rows = Math.max(1, (items.size() + mCountX - 1) / mCountX);
        int iconSize = mLauncher.getDeviceProfile().iconSizePx;
        ((LayoutParams) mContent.getLayoutParams()).height = iconSize * 2 * Math.min(rows, FolderIcon.PREVIEW_GRID);
        for (int rank = 0; rank < items.size(); rank++) {
            mContent.addViewToCell(mLauncher.createShortcut(items.get(rank)), cellOf(rank));
        }
    }

    /** The views of the folder's apps, row by row. */
    public ArrayList<View> getItemsInReadingOrder() {
        ArrayList<View> items = new ArrayList<>();
        for (int y = 0; y < mContent.getCountY(); y++) {
            for (int x = 0; x < mContent.getCountX(); x++) {
                View v = mContent.getChildAt(x, y);
                if (v != null) {
                    items.add(v);
                }
            }
        }
        return items;
    }

    private ItemInfo cellOf(int rank) {
        ItemInfo cell = new ItemInfo();
        cell.cellX = rank % mCountX;
        cell.cellY = rank / mCountX;
        return cell;
    }

    /** Grows the folder out of its icon (Folder$16 0, from the icon's size and place); an iOS-style folder's icon hides while it is open. */
    void animateOpen() {
        rebuildLayout();
        // the background colour picked in the drop-down (Folder$5 2) shows at each open
        setBackgroundColor(com.welrovan.os14.launcher.setting.data.SettingData.getFolderBackgroundColor(getContext()));
        View layer = (View) getParent();
        measure(MeasureSpec.makeMeasureSpec(getLayoutParams().width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(layer.getHeight(), MeasureSpec.AT_MOST));
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // the folder sits in the middle of the drag layer; the icon where it is on the page
        int[] iconAt = new int[2];
        int[] layerAt = new int[2];
        mFolderIcon.getLocationInWindow(iconAt);
        layer.getLocationInWindow(layerAt);
        mStartScaleX = width > 0 ? mFolderIcon.getWidth() / (float) width : 1f;
        mStartScaleY = height > 0 ? mFolderIcon.getHeight() / (float) height : 1f;
        mStartTranslationX = iconAt[0] - layerAt[0] + mFolderIcon.getWidth() / 2f - layer.getWidth() / 2f;
        mStartTranslationY = iconAt[1] - layerAt[1] + mFolderIcon.getHeight() / 2f - layer.getHeight() / 2f;
        if (IS_IOS_FOLDER) {
            mIconView = null;
            mFolderIcon.setVisibility(View.INVISIBLE);
        } else {
            mIconView = mFolderIcon;
            mIconScaleX = mStartScaleX > 0 ? 1f / mStartScaleX : 1f;
            mIconScaleY = mStartScaleY > 0 ? 1f / mStartScaleY : 1f;
            mIconTranslationX = -mStartTranslationX;
            mIconTranslationY = -mStartTranslationY;
        }
        setPivotX(width / 2f);
        setPivotY(height / 2f);
        ValueAnimator open = ValueAnimator.ofFloat(0f, 1f);
        open.addUpdateListener(new Folder$16(this, 0));
        open.setDuration(OPEN_DURATION);
        open.addListener(new Folder$10(0, mLauncher, this));
        open.addListener(new Folder$6(this, 1));
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        open.start();
    }

    public static TimeInterpolator getInterpolator(Folder folder) {
        return folder.mInterpolator;
    }

    public static float getStartScaleX(Folder folder) {
        return folder.mStartScaleX;
    }

    public static float getStartScaleY(Folder folder) {
        return folder.mStartScaleY;
    }

    public static float getStartTranslationX(Folder folder) {
        return folder.mStartTranslationX;
    }

    public static float getStartTranslationY(Folder folder) {
        return folder.mStartTranslationY;
    }

    public static View getIconView(Folder folder) {
        return folder.mIconView;
    }

    public static float getIconScaleX(Folder folder) {
        return folder.mIconScaleX;
    }

    public static float getIconScaleY(Folder folder) {
        return folder.mIconScaleY;
    }

    public static float getIconTranslationX(Folder folder) {
        return folder.mIconTranslationX;
    }

    public static float getIconTranslationY(Folder folder) {
        return folder.mIconTranslationY;
    }

    /** Takes the folder off the screen and shows its icon again. */
    void close() {
        mState = STATE_NONE;
        setLayerType(View.LAYER_TYPE_NONE, null);
        mFolderIcon.setVisibility(View.VISIBLE);
        if (mIconView != null) {
            // the icon that followed the folder out comes back as it was
            mIconView.setAlpha(1f);
            mIconView.setScaleX(1f);
            mIconView.setScaleY(1f);
            mIconView.setTranslationX(0f);
            mIconView.setTranslationY(0f);
        }
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    /** Once open, the first app takes the focus. */
    public static void onOpenAnimationFinished(Folder folder) {
        // the folder's panel, cleared when the open began (Folder$10 0), shows again
        if (folder.getBackground() != null) {
            folder.getBackground().setAlpha(255);
        }
        View first = folder.mContent.getChildAt(0, 0);
        if (first != null) {
            first.requestFocus();
        }
    }

    public static void sendAccessibilityAnnouncement(Folder folder, String text) {
        AccessibilityManager am = (AccessibilityManager) folder.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        if (am != null && am.isEnabled()) {
            folder.announceForAccessibility(text);
        }
    }

    /** A drag that left the folder and stayed out (Folder$14's alarm): the folder closes. */
    public void completeDragExit() {
        mLauncher.closeFolder();
    }

    /** The folder's pages when its apps fill more than one; this build's folders are one page (mContent), so it stays null. */
    public FolderPagedView mFolderPagedView;
    /** While an app is dragged inside the folder: the rank of the free cell and of the cell under the drag (Folder$12.onAlarm). */
    int mEmptyCellRank;
    int mTargetRank;
    private final int[] mEmptyCell = new int[2];
    private final int[] mTargetCell = new int[2];
    /** The dimmed layer behind the open folder on the drag layer, if there is one. */
    View mOverlayView;

    public static int[] getEmptyCell(Folder folder) {
        return folder.mEmptyCell;
    }

    public static int[] getTargetCell(Folder folder) {
        return folder.mTargetCell;
    }

    public static View getOverlayView(Folder folder) {
        return folder.mOverlayView;
    }

    /** S10-style folders (another flavour's): like iOS-style ones, they keep their label colour. */
    public static final boolean IS_S10_FOLDER = Utilities.IS_S10_LAUNCHER;
    /** A folder of the OS14 app library: a new order of its apps is handed on to the library (updateAppLibraryFolderListener). */
    public boolean isOSAppLibraryFolder;
    public Object updateAppLibraryFolderListener;
    /** Set when the folder's grid changed and its items must be read again. */
    boolean mItemsInvalidated;

    /** The folder's drop-down menu (Folder$5): add apps (0), sort by name (1), background colour (2). */
    private com.welrovan.os14.launcher.widget.SimpleSpinner createDropDown(Launcher launcher) {
        com.welrovan.os14.launcher.widget.SimpleSpinner spinner = new com.welrovan.os14.launcher.widget.SimpleSpinner(launcher);
        spinner.setId(R.id.folder_drop_down);
        ArrayList<com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem> items = new ArrayList<>();
        items.add(new com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem(0, launcher.getString(R.string.folder_add_apps)));
        items.add(new com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem(1, launcher.getString(R.string.folder_sort)));
        items.add(new com.welrovan.os14.launcher.widget.SimpleDropDownAdapter$DropDownItem(2, launcher.getString(R.string.folder_background_color)));
        spinner.setDropDownItems(items);
        spinner.setOnDropDownListener(new Folder$5(this));
        return spinner;
    }

    /** Orders the items by title (Folder$24 by name) and gives them the cells of that order, row by row. */
    static void sortItems(Folder folder, ArrayList<ShortcutInfo> items) {
        Collections.sort(items, new Folder$24(java.text.Collator.getInstance(), 1));
        for (int rank = 0; rank < items.size(); rank++) {
            items.get(rank).cellX = rank % folder.mCountX;
            items.get(rank).cellY = rank / folder.mCountX;
        }
    }

    static void rebuildLayout(Folder folder) {
        folder.rebuildLayout();
        folder.mItemsInvalidated = false;
    }

    /** Stores the cell of each item as the folder shows them, in reading order. */
    static void saveItemOrder(Folder folder) {
        ArrayList<View> views = folder.getItemsInReadingOrder();
        for (int rank = 0; rank < views.size(); rank++) {
            Object tag = views.get(rank).getTag();
            if (tag instanceof ItemInfo) {
                ItemInfo item = (ItemInfo) tag;
                item.cellX = rank % folder.mCountX;
                item.cellY = rank / folder.mCountX;
                LauncherModel.updateItemInDatabase(folder.getContext(), item);
            }
        }
    }

    // Members that Folder$8, Folder$10 and RemoveViewTask use.
    /** Whether folders take the S10 look (RemoveViewTask): the same flag as IS_S10_FOLDER. */
    public static final boolean USE_S10_FOLDER = IS_S10_FOLDER;
    /** What runs once the open animation has ended (Folder$10 0); none unless one is set. */
    private Runnable mDeferredAction;

    public static void setFolderState(Folder folder, int state) {
        folder.mState = state;
    }

    public static Runnable getDeferredAction(Folder folder) {
        return folder.mDeferredAction;
    }

    /** The view drawn on a layer of its own while the folder animates: its grid. */
    public static View getLayeredView(Folder folder) {
        return folder.mContent;
    }

    /** Says the grid's size ("4 by 3 grid") to accessibility services, on the grid. */
    public static void setGridDescription(Folder folder, String description) {
        folder.mContent.setContentDescription(description);
    }
    /** The system's uninstaller came back for an app of this folder (LauncherModel12 1): when it went, the folder closes. */
    public void onUninstallActivityReturned(boolean success) {
        if (success) {
            mLauncher.closeFolder();
        }
    }

    /** The folder's drop-down button (createDropDown), which Folder$1 0 drops down. */
    public static com.welrovan.os14.launcher.widget.SimpleSpinner getDropDownView(Folder folder) {
        return folder.findViewById(R.id.folder_drop_down);
    }

    /** The app picked up in the open folder (a long press) until it is let go; meanwhile its cell is the free one. */
    private View mCurrentDragView;
    /** A drag held this long over a new cell moves the apps between it and the free cell (Folder$12.onAlarm). */
    static final int REORDER_DELAY = 250;
    private final Alarm mReorderAlarm = new Alarm();

    /** A long press on an app of the open folder picks it up: it leaves the grid, and its cell is the free one. */
    void onDragStart(View v) {
        CellLayout.LayoutParams lp = (CellLayout.LayoutParams) v.getLayoutParams();
        mEmptyCell[0] = lp.cellX;
        mEmptyCell[1] = lp.cellY;
        mEmptyCellRank = lp.cellY * mCountX + lp.cellX;
        mTargetRank = mEmptyCellRank;
        mCurrentDragView = v;
        mContent.removeView(v);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mCurrentDragView != null || super.onInterceptTouchEvent(ev);
    }

    /** While an app is picked up, a move drags it over the grid and letting go drops it. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCurrentDragView == null) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            onDragOver(ev.getX() - mContent.getLeft(), ev.getY() - mContent.getTop());
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            onDrop();
        }
        return true;
    }

    /** The drag is over (x, y) of the grid: that cell (at most the one after the last app) is the target; a new target sets the reorder alarm. */
    void onDragOver(float x, float y) {
        int col = Math.max(0, Math.min(mCountX - 1, (int) x / Math.max(1, mContent.getWidth() / mCountX)));
        int row = Math.max(0, Math.min(mContent.getCountY() - 1, (int) y / Math.max(1, mContent.getHeight() / mContent.getCountY())));
        int rank = Math.min(row * mCountX + col, mContent.getChildCount());
        if (rank != mTargetRank) {
            mTargetRank = rank;
            mTargetCell[0] = rank % mCountX;
            mTargetCell[1] = rank / mCountX;
            mReorderAlarm.setOnAlarmListener(new Folder$12(this));
            mReorderAlarm.setAlarm(REORDER_DELAY);
        }
    }

    /** The app is let go: it takes the free cell, and the folder's order is stored. */
    void onDrop() {
        mReorderAlarm.cancelAlarm();
        View v = mCurrentDragView;
        mCurrentDragView = null;
        ItemInfo info = (ItemInfo) v.getTag();
        info.cellX = mEmptyCell[0];
        info.cellY = mEmptyCell[1];
        mContent.addViewToCell(v, info);
        saveItemOrder(this);
    }
}
