/*
 * Adapts one stored owner object to four callback interfaces, and each method casts owner to the
 * type it needs. The alarm reorders cells in an apps view. The no-argument completion toggles a
 * drop-down list on a folder or a tab host, depending on branch. The ripple completion opens a
 * calendar view, and ready forwards to the settings screen. Each callback must be paired with an
 * owner of the matching type, or the cast throws ClassCastException.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.welrovan.theme.store.RippleView;

import app.handlers.RippleCompleteListener;
import com.welrovan.os14.launcher.setting.sub.CustomSwitchPreference$OnBindViewListener;

final class Folder$1 implements OnAlarmListener, callback.CompleteCallback, RippleCompleteListener,
        CustomSwitchPreference$OnBindViewListener {
    /**
     * Selects the onComplete() target: 0 means owner is a Folder, and any other value means owner
     * is an AppsCustomizeTabHost.
     */
    public final int branch;
    final KeyEvent.Callback owner;

    public Folder$1(KeyEvent.Callback x, int i) {
      this.branch = i;
      this.owner = x;
    }

  @Override
  public void onAlarm() {
    AppsCustomizePagedView view = (AppsCustomizePagedView) owner;
    int emptyX = AppsCustomizePagedView.getEmptyCell(view)[0];
    int emptyY = AppsCustomizePagedView.getEmptyCell(view)[1];
    // Shifts items between the owner view's current empty cell and its target cell.
    AppsCustomizePagedView.reorderCells(view, AppsCustomizePagedView.getEmptyCell(view),
        AppsCustomizePagedView.getTargetCell(view));
    int newEmptyX = AppsCustomizePagedView.getEmptyCell(view)[0];
    int newEmptyY = AppsCustomizePagedView.getEmptyCell(view)[1];
  }

  @Override
  public void onComplete() {
      switch (branch)
      {
      case 0:
        Folder x = (Folder) owner;
        // A folder without a drop-down view is left unchanged.
        if (Folder.getDropDownView(x) != null) {
            Folder.getDropDownView(x).toggleDropDownList(Folder.getDropDownView(x));
        }
        return;
      default:
        AppsCustomizeTabHost x1 = (AppsCustomizeTabHost) owner;
        AppsCustomizeTabHost.getDropDownView(x1).toggleDropDownList(AppsCustomizeTabHost.getDropDownView(x1));
      return;
      }}

  @Override
  public void onComplete(RippleView rippleView) {
    // Opens the calendar app
    try {
      Intent intent;
      (intent = new Intent("android.intent.action.VIEW")).addCategory("android.intent.category.DEFAULT");
      // NEW_TASK lets the calendar activity start in its own task instead of the caller's.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      String calendarPackage1 = "com.android.calendar/";
      // The content URI is built from the calendar provider authority and typed as epoch time, so
      // a calendar activity can resolve the VIEW intent.
      intent.setDataAndType(Uri.parse("content://" + calendarPackage1), "time/epoch");
      ((Launcher) owner).startActivity(intent);
    } catch (Exception e) {
      // Any failure, such as no activity handling the intent, is logged and otherwise ignored.
      e.printStackTrace();
    }
  }

  @Override
  public void ready() {
    // Here owner must be a LauncherSetting.
    LauncherSetting.onSwitchReady((LauncherSetting) owner);
  }
}
