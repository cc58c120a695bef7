package com.welrovan.os14.launcher;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

/** A folder on the home screen: a rounded tile showing the first apps of the folder, with the folder's name. */
public class FolderIcon extends FrameLayout {
    /** The tile shows a grid of this many icons a side. */
    static final int PREVIEW_GRID = 3;

    public final FolderInfo mInfo;
    /** The tile and the folder's name under it. */
    public final BubbleTextView mFolderName;
    private final Launcher mLauncher;
    private Folder mFolder;

    public FolderIcon(Launcher launcher, FolderInfo info) {
        super(launcher);
        mLauncher = launcher;
        mInfo = info;
        setTag(info);
        setContentDescription(info.title);
        mFolderName = new BubbleTextView(launcher);
        mFolderName.setText(info.title);
        mFolderName.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        int size = launcher.getDeviceProfile().iconSizePx;
        PreviewDrawable preview = new PreviewDrawable(info);
        preview.setBounds(0, 0, size, size);
        mFolderName.setCompoundDrawables(null, preview, null, null);
        mFolderName.setCompoundDrawablePadding(size / 10);
        addView(mFolderName, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Ends adding a folder to the home screen: the folder's icon takes cell (cell[0], cell[1]) of layout. */
    public static void completeItemAdd(FolderIcon icon, CellLayout layout, Workspace workspace, FolderInfo info, int[] cell) {
        info.cellX = cell[0];
        info.cellY = cell[1];
        layout.addViewToCell(icon, info);
    }

    /** Makes the tile again for info's items (their icons as they are now); animate is not used by this tile. */
    public void setPreviewBackground(FolderInfo info, boolean animate) {
        int size = mLauncher.getDeviceProfile().iconSizePx;
        PreviewDrawable preview = new PreviewDrawable(info);
        preview.setBounds(0, 0, size, size);
        mFolderName.setCompoundDrawables(null, preview, null, null);
    }

    /** Redraws the tile and the open folder after the items or their icons changed. */
    public void onItemsChanged() {
        mFolderName.invalidate();
        if (mFolder != null && mFolder.isOpen()) {
            mFolder.rebuildLayout();
        }
    }

    /** The open view of this folder, made on first use. */
    public Folder getFolder() {
        if (mFolder == null) {
            mFolder = Folder.fromXml(mLauncher, this);
        }
        return mFolder;
    }

    /** A translucent rounded square with the first items' icons on a small grid. */
    static class PreviewDrawable extends Drawable {
        private final FolderInfo mInfo;
        private final Paint mBackground = new Paint(Paint.ANTI_ALIAS_FLAG);

        PreviewDrawable(FolderInfo info) {
            mInfo = info;
            mBackground.setColor(0x66FFFFFF);
        }

        @Override
        public void draw(Canvas canvas) {
            RectF bounds = new RectF(getBounds());
            float radius = bounds.width() / 4f;
            canvas.drawRoundRect(bounds, radius, radius, mBackground);
            float cell = bounds.width() / PREVIEW_GRID;
            float pad = cell / 8f;
            int count = Math.min(mInfo.contents.size(), PREVIEW_GRID * PREVIEW_GRID);
            for (int i = 0; i < count; i++) {
                Drawable icon = mInfo.contents.get(i).iconDrawable;
                if (icon == null) {
                    continue;
                }
                int left = (int) (bounds.left + (i % PREVIEW_GRID) * cell + pad);
                int top = (int) (bounds.top + (i / PREVIEW_GRID) * cell + pad);
                Drawable copy = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
                copy.setBounds(left, top, (int) (left + cell - 2 * pad), (int) (top + cell - 2 * pad));
                copy.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            mBackground.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mBackground.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    /** A quick action's "expand" (Folder$5, actions 121 and 122): the folder opens over the home screen. */
    public void expandFolder(int mode) {
        mLauncher.openFolder(this);
    }
}
