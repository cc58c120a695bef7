/*
 * Adapts one owner object to five callback interfaces, and each method casts owner differently.
 * back() reads a Launcher and rewrites stored colour settings to suit the wallpaper's brightness.
 * event() reads an EditItemInfo$6 and handles a picked theme item. filterItem() treats owner as a
 * package name. onAlarm() reorders a Folder's items, and the ripple completion finishes a
 * LauncherLoadingTermsView's first-run step.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.palette.graphics.Palette;

import app.store.ItemEventListener;
import app.store.ThemeItem;

import com.welrovan.theme.store.RippleView;

import app.handlers.RippleCompleteListener;
import com.welrovan.editlib.ChangeIconSelectActivity;
import com.welrovan.os14.launcher.guide.QuickSettingActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.AutoChangeColorUtil;

import java.util.Objects;

final class Folder$12 implements ItemEventListener, OnAlarmListener, listener.Listener, RippleCompleteListener, LauncherModel.ItemInfoFilter{
    final Object owner;

    public Folder$12(Object owner) {
        this.owner = owner;
    }

    @Override
    public void back(String str) {
        // Nothing changes when no wallpaper palette has been computed.
        Palette wallpaperPalette = AutoChangeColorUtil.mWallpaperPalette;
        Objects.toString(wallpaperPalette);
        if (wallpaperPalette != null) {
            // The str argument is overwritten: only a super-light palette yields "true", and every
            // other palette, dark or in between, takes the "false" path.
            if (AutoChangeColorUtil.isSuperLight(wallpaperPalette)) {
                str = "true";
            } else {
                AutoChangeColorUtil.isSuperDark(wallpaperPalette);
                str = "false";
            }
            SettingData.getWallpaperIsLight(LauncherApplication.getContext());
            if (str.equals("true")) {
                SettingData.setWeatherIcon(LauncherApplication.getContext(), true);
                SettingData.setPageIndicatorColor(LauncherApplication.getContext(), ((Launcher)owner).getResources().getColor(2131100879));
                // The label colour switches only if it still equals the opposite preset colour
                // resource, so any other stored colour is kept.
                if (SettingData.getDesktopIconLabelColor(LauncherApplication.getContext()) == ((Launcher)owner).getResources().getColor(2131100878)) {
                    SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), ((Launcher)owner).getResources().getColor(2131100879));
                }
                // -1 is opaque white and 0x66ffffff is translucent white; either becomes opaque
                // black, since -16777216 is 0xFF000000.
                if (SettingData.getSearchBarColor(LauncherApplication.getContext()) == -1 || SettingData.getSearchBarColor(LauncherApplication.getContext()) == 0x66ffffff) {
                    SettingData.setSearchBarColor(LauncherApplication.getContext(), -16777216);
                }
                SettingData.setWallpaperIsLight(LauncherApplication.getContext(), str);
                // The flavour flags are checked in order, so IS_IOS_LAUNCHER wins when both flags
                // are set.
                if (Utilities.IS_IOS_LAUNCHER) {
                    if (SettingData.getDockBgColor(LauncherApplication.getContext()) == -1) {
                        SettingData.setDockBgColor(LauncherApplication.getContext(), -16777216);
                    }
                    SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#000000");
                    if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == -1) {
                        SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), -16777216);
                    }
                } else if (Utilities.IS_S20_LAUNCHER) {
                    SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(), Color.parseColor("#000000"));
                    SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#000000");
                    if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == -1) {
                        SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), -16777216);
                    }
                }
                // On the light path the status bar is updated with true for every flavour.
                if (Launcher.getStatusBarController((Launcher) owner) != null) {
                    Launcher.getStatusBarController((Launcher) owner).updateStatusColorMode(true);
                }
                SettingData.setDesktopStatusDarkIcon(LauncherApplication.getContext(), true);
                BubbleTextView.updateDimmedColor(LauncherApplication.getContext(), false);
            } else {
                // The dark path mirrors the light path, reversing each colour swap.
                SettingData.setWeatherIcon(LauncherApplication.getContext(), false);
                SettingData.setPageIndicatorColor(LauncherApplication.getContext(), ((Launcher) owner).getResources().getColor(2131100878));
                if (SettingData.getDesktopIconLabelColor(LauncherApplication.getContext()) == ((Launcher) owner).getResources().getColor(2131100879)) {
                    SettingData.setDesktopIconLabelColor(LauncherApplication.getContext(), ((Launcher) owner).getResources().getColor(2131100878));
                }
                // Only an opaque black search bar is reset here; the translucent white check of
                // the light path has no counterpart on this side.
                if (SettingData.getSearchBarColor(LauncherApplication.getContext()) == -16777216) {
                    SettingData.setSearchBarColor(LauncherApplication.getContext(), ((Launcher) owner).getResources().getColor(2131100880));
                }
                SettingData.setWallpaperIsLight(LauncherApplication.getContext(), str);
                if (Utilities.IS_IOS_LAUNCHER) {
                    if (SettingData.getDockBgColor(LauncherApplication.getContext()) == -16777216) {
                        SettingData.setDockBgColor(LauncherApplication.getContext(), -1);
                    }
                    SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(), Color.parseColor("#ffffff"));
                    SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#FFFFFF");
                    if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == -16777216) {
                        SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), -1);
                    }
                    // Unlike the light path, the status bar is updated here only under
                    // IS_IOS_LAUNCHER.
                    if (Launcher.getStatusBarController((Launcher) owner) != null) {
                        Launcher.getStatusBarController((Launcher) owner).updateStatusColorMode(false);
                    }
                } else if (Utilities.IS_S20_LAUNCHER) {
                    SettingData.setFolderPreviewBackgroundColor(LauncherApplication.getContext(), Color.parseColor("#ffffff"));
                    SettingData.setFolderAutoColor(LauncherApplication.getContext(), "#FFFFFF");
                    if (SettingData.getFolderIconLabelColor(LauncherApplication.getContext()) == -16777216) {
                        SettingData.setFolderIconLabelColor(LauncherApplication.getContext(), -1);
                    }
                }
                SettingData.setDesktopStatusDarkIcon(LauncherApplication.getContext(), false);
                // The dimmed-colour flag is the inverse of the light path's value.
                BubbleTextView.updateDimmedColor(LauncherApplication.getContext(), true);
            }
        }
    }

    @Override
    public void event(Object item) {

        ThemeItem themeItem = (ThemeItem) item;
        // Picking the launcher's own package is handled by EditItemInfo directly, without opening
        // the icon picker; owner is an EditItemInfo$6 whose owner field holds the EditItemInfo.
        if (themeItem.subtitle.equals("com.welrovan.os14.launcher")) {
            EditItemInfo.onOwnPackageSelected(  ((EditItemInfo$6)owner).owner  );
            return;
        }
        Intent intent = new Intent(EditItemInfo.getActivity(  ((EditItemInfo$6)owner).owner  ), ChangeIconSelectActivity.class);
        intent.putExtra("package_name", themeItem.subtitle);
        intent.putExtra("app_name", themeItem.title);
        EditItemInfo info = ((EditItemInfo$6)owner).owner;
        // The target component is null when the edited item has no intent.
        intent.putExtra(ChangeIconSelectActivity.EXTRA_TARGET_COMPONENT, info.mItem.intent == null ? null : info.mItem.intent.getComponent());
        // The picker starts only when the hosting activity is a Launcher, with request code 16;
        // otherwise the built intent is dropped.
        if (EditItemInfo.getActivity(info) instanceof Launcher) {
            EditItemInfo.getActivity(info).startActivityForResult(intent, 16);
        }
    }

    @Override
    public boolean filterItem(FolderInfo folderInfo, ItemInfo itemInfo, ComponentName componentName) {
        // Here owner is a package-name String, and items match by package alone, whatever their
        // folder or class name.
        return componentName.getPackageName().equals((String) owner);
    }

    @Override
    public void onAlarm() {
        Folder folder = (Folder) owner;
        // Paged folders delegate the move by rank and then record the target as the new empty
        // rank, so the next alarm starts from there.
        if (folder.mFolderPagedView != null) {
            folder.mFolderPagedView.realTimeReorder(folder.mEmptyCellRank, folder.mTargetRank);
            folder.mEmptyCellRank = folder.mTargetRank;
            return;
        }
        int[] emptyCell = Folder.getEmptyCell(folder);
        int[] targetCell = Folder.getTargetCell(folder);
        int y = emptyCell[1];
        // Cells are {x, y} pairs, and f is the stagger step in milliseconds, which shrinks by 10%
        // for each item moved.
        float f = 30.0f;
        // Target lies before the empty cell in reading order: shift items forward into the gap
        if (targetCell[1] <= y && (targetCell[1] != y || targetCell[0] <= emptyCell[0])) {
            // This path covers a target on an earlier row, or on the same row at or left of the
            // gap; a gap in column 0 has nothing to its left, so the walk starts on the row above.
            if (emptyCell[0] == 0) {
                y--;
            }
            int delay = 0;
            while (y >= targetCell[1]) {
                // On the gap's row, scanning starts just left of the gap and on earlier rows from
                // the last column; it stops at the target column on the target row and at column 0
                // on other rows.
                int startX = (y == emptyCell[1] ? emptyCell[0] : folder.mContent.mCountX) - 1;
                int endX = y > targetCell[1] ? 0 : targetCell[0];
                for (int x = startX; x >= endX; x--) {
                    View childAt = ((CellLayout) folder.mContent).mShortcutsAndWidgets.getChildAt(x, y);
                    // Each child that moves leaves its own cell empty, so the gap walks toward the
                    // target; start delays run 0, 30, 57 and 81 ms as f goes 30, 27 and 24.3. The
                    // gap and stagger advance only when the move returns true.
                    if (folder.mContent.animateChildToPosition(childAt, emptyCell[0], emptyCell[1], 230, delay, true, true)) {
                        emptyCell[0] = x;
                        emptyCell[1] = y;
                        delay = (int) (delay + f);
                        f = (float) (f * 0.9d);
                    }
                }
                y--;
            }
            return;
        }
        // Target lies after the empty cell: shift items backward into the gap
        if (emptyCell[0] >= folder.mContent.mCountX - 1) {
            y++;
        }
        int delay = 0;
        while (y <= targetCell[1]) {
            // Scanning starts just right of the gap on its row and at column 0 on later rows; it
            // ends at the target column on the target row and at the last column on other rows.
            int startX = y == emptyCell[1] ? emptyCell[0] + 1 : 0;
            int endX = y < targetCell[1] ? folder.mContent.mCountX - 1 : targetCell[0];
            for (int x = startX; x <= endX; x++) {
                View childAt = ((CellLayout) folder.mContent).mShortcutsAndWidgets.getChildAt(x, y);
                if (folder.mContent.animateChildToPosition(childAt, emptyCell[0], emptyCell[1], 230, delay, true, true)) {
                    emptyCell[0] = x;
                    emptyCell[1] = y;
                    delay = (int) (delay + f);
                    f = (float) (f * 0.9d);
                }
            }
            y++;
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {
        // Queues DeferredActionRunnable with branch 1 on task.TaskExecutor before choosing the
        // next screen.
        task.TaskExecutor.execute(new DeferredActionRunnable(this, 1));
        boolean xdroid = Utilities.IS_XDROID_LAUNCHER;
        LauncherLoadingTermsView termsView = (LauncherLoadingTermsView) owner;
        // Under the XDROID, LOVER or OS14 flag the quick-setting screen opens; otherwise
        // IS_IOS_LAUNCHER binds common apps, and any other flavour does neither.
        if (!xdroid && !Utilities.IS_LOVER_LAUNCHER && !Utilities.IS_OS14_LAUNCHER) {
            if (Utilities.IS_IOS_LAUNCHER) {
                ((Launcher) LauncherLoadingTermsView.getActivity(termsView)).bindIOSCommonApps();
            }
        } else {
            Activity activity = LauncherLoadingTermsView.getActivity(termsView);
            int startMode = QuickSettingActivity.sStartMode;
            activity.startActivity(new Intent(activity, QuickSettingActivity.class));
        }
        // Uses a Handler on the current thread's looper, so Cling$1 runs on a later loop pass
        // after this method returns.
        new Handler().postDelayed(new Cling$1(this, 5), 0);
        // Clears the first-run welcome flag in settings.
        SettingData.setIsFirstRunWelcome(termsView.getContext(), false);
        task.TaskExecutor.execute(new DragView$3(this, 8));
    }

}
