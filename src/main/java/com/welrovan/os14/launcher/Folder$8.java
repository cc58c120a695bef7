/*
 * Runs one of thirteen unrelated bodies chosen by caseIndex, with target cast to the type that
 * body expects, so a mismatched pair throws ClassCastException. Most bodies are one-shot UI steps
 * such as dropping a layer, toggling tab alpha or clearing an animation. Case 4 is a loop that
 * moves a DragView toward the touch point and reposts itself every 10 ms. Cases 5 and 8 end the
 * process. Case 7 prepares the dynamic grid and the common-app list before handing a follow-up to
 * the UI thread, and case 11 wakes threads waiting on this object.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Point;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

final class Folder$8 implements Runnable {
    // Selects which of the merged runnable bodies runs.
    public final int caseIndex;
    final Object target;

    public Folder$8(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                ((Folder) this.target).mFolderPagedView.setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            case 1:
                AppsCustomizeCellLayoutNVertical.getFastScrollHelper((AppsCustomizeCellLayoutNVertical) this.target).onFastScrollCompleted();
                return;
            case 2:
                // recreate is called only when the launcher returned is a Launcher instance.
                if (AppsCustomizeTabHost.getLauncher((AppsCustomizeTabHost) this.target) instanceof Launcher) {
                    ((Launcher) AppsCustomizeTabHost.getLauncher((AppsCustomizeTabHost) this.target)).recreate();
                    return;
                }
                return;
            case 3:
                // The tabs are hidden (alpha 0) only while the apps content exists and is in edit
                // mode; otherwise they are shown.
                if (((Launcher) AppsCustomizeTabHost.getLauncher((AppsCustomizeTabHost) this.target)).mAppsCustomizeContent == null || !((Launcher) AppsCustomizeTabHost.getLauncher((AppsCustomizeTabHost) this.target)).mAppsCustomizeContent.mIsEditMode) {
                    ((AppsCustomizeTabHost) this.target).mTabsContainer.setAlpha(1.0f);
                    return;
                } else {
                    ((AppsCustomizeTabHost) this.target).mTabsContainer.setAlpha(0.0f);
                    return;
                }
            case 4:
                DragView dragView = (DragView) this.target;
                float x = dragView.getTranslationX();
                float y = dragView.getTranslationY();
                // The goal is the touch point less the registration point plus the offset, with
                // the offset truncated to an int.
                float goalX = dragView.mTouchX - DragView.getRegistrationX(dragView) + (int) DragView.getOffsetX(dragView);
                float goalY = dragView.mTouchY - DragView.getRegistrationY(dragView) + (int) DragView.getOffsetY(dragView);
                // Move toward the touch point by at most mDelta per step.
                if (x != goalX || y != goalY) {
                    // Each axis moves by exactly mDelta toward the goal, with the sign taken from
                    // wholeSteps / Math.abs(wholeSteps), and snaps to the goal once less than one
                    // whole step remains. With x 0, goal 25 and mDelta 10, x goes 10, 20, then 25.
                    float stepsX = (goalX - x) / ((float) dragView.mDelta);
                    float stepsY = (goalY - y) / ((float) dragView.mDelta);
                    int wholeStepsX = (int) stepsX;
                    int wholeStepsY = (int) stepsY;
                    if (wholeStepsX == 0) {
                        dragView.setTranslationX(goalX);
                    } else {
                        dragView.setTranslationX(
                                x + ((float) (dragView.mDelta * (wholeStepsX / Math.abs(wholeStepsX)))));
                    }
                    if (wholeStepsY == 0) {
                        dragView.setTranslationY(goalY);
                    } else {
                        dragView.setTranslationY(
                                y + ((float) (dragView.mDelta * (wholeStepsY / Math.abs(wholeStepsY)))));
                    }
                }
                // The move runnable is reposted every 10 ms even at the goal, so the view keeps
                // following later touch changes; nothing in this body stops the loop.
                dragView.postDelayed(DragView.getMoveRunnable(dragView), 10);
                return;
            case 5:
                // The kill is reported first, since nothing runs after killProcess.
                MobclickAgent.onKillProcess(EditItemInfo.getContext((EditItemInfo) this.target));
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            case 6:
                ((CellLayout$CellInfo) this.target).cell.clearAnimation();
                return;
            case 7:
                IOSSelectUsedAppsActivity activity = (IOSSelectUsedAppsActivity) this.target;
                LauncherAppState appState = LauncherAppState.getInstance(activity);
                if (appState != null) {
                    // The grid is built only when missing, with fixed minimum 1 and maximum 1000
                    // sizes; getRealSize falls back to getSize when it throws an Error.
                    if (appState.getDynamicGrid() == null) {
                        Point minSize = new Point();
                        Point maxSize = new Point();
                        int i3 = IOSSelectUsedAppsActivity.mMinSelected;
                        minSize.x = 1;
                        minSize.y = 1;
                        maxSize.x = 1000;
                        maxSize.y = 1000;
                        Point realSize = new Point();
                        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                        try {
                            defaultDisplay.getRealSize(realSize);
                        } catch (Error e) {
                            defaultDisplay.getSize(realSize);
                        }
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        defaultDisplay.getMetrics(displayMetrics);
                        appState.initDynamicGrid(activity, false, Math.min(minSize.x, minSize.y), Math.min(maxSize.x, maxSize.y), realSize.x, realSize.y, displayMetrics.widthPixels, displayMetrics.heightPixels);
                    }
                    LauncherAppState.getLauncherProvider().getCommonComponentName(appState.getIconCache());
                    // select gets its own copy of mCommonFavorite, and the follow-up DragView$4
                    // with index 6 runs on the UI thread. Nothing happens when
                    // LauncherAppState.getInstance returns null.
                    activity.select = new ArrayList<>(LauncherProvider.mCommonFavorite);
                    activity.runOnUiThread(new DragView$4(this, 6));
                    return;
                }
                return;
            case 8:
                try {
                    // The process is killed after a one-second pause; an interrupt is only logged
                    // and the kill still happens.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MobclickAgent.onKillProcess((Launcher) this.target);
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            case 9:
                ((LauncherLoadingRippleBackground) this.target).init();
                ((LauncherLoadingRippleBackground) this.target).showWaveAnimation();
                return;
            case 10:
                Launcher launcher = ((LauncherClickListener) this.target).getOwner();
                launcher.getClass();
                int desktopStyleWallpaper = SettingData.getDesktopStyleWallpaper(launcher);
                // Style 0 opens the built-in WallpaperPickerActivity with request code 10, style 1
                // offers the system chooser for ACTION_SET_WALLPAPER, and other values do nothing.
                if (desktopStyleWallpaper == 0) {
                    Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
                    intent.setComponent(new ComponentName(launcher.getPackageName(), WallpaperPickerActivity.class.getName()));
                    launcher.startActivityForResult(intent, 10);
                    return;
                } else if (desktopStyleWallpaper == 1) {
                    launcher.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), launcher.getString(R.string.wallpaper_instructions)));
                    return;
                } else {
                    return;
                }
            case 11:
                // notifyAll needs this object's monitor, and it wakes only threads waiting on this
                // same runnable.
                synchronized (this) {
                    notifyAll();
                    LauncherModel model = (LauncherModel) this.target;
                    HandlerThread sWorkerThread = LauncherModel.sWorkerThread;
                    model.getClass();
                    return;
                }
            // Every index above 11, or below 0, ends up here.
            default:
                ((PagedViewIcon) this.target).refreshDrawableState();
                return;
        }
    }
}
