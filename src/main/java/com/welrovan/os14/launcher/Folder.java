package com.welrovan.os14.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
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

    /** Grows the folder out of its icon; the icon hides while the folder is open. */
    void animateOpen() {
        rebuildLayout();
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        AnimatorSet open = new AnimatorSet();
        open.playTogether(ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f),
                ObjectAnimator.ofFloat(this, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.8f, 1f));
        open.setDuration(OPEN_DURATION);
        open.addListener(new Folder$6(this, 1));
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mFolderIcon.setVisibility(View.INVISIBLE);
        open.start();
    }

    /** Takes the folder off the screen and shows its icon again. */
    void close() {
        mState = STATE_NONE;
        setLayerType(View.LAYER_TYPE_NONE, null);
        mFolderIcon.setVisibility(View.VISIBLE);
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    /** Once open, the first app takes the focus. */
    public static void onOpenAnimationFinished(Folder folder) {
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
}
