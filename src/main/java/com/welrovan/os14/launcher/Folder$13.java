/*
 * Runnable whose branch chooses an action on the stored Launcher. Branch 0 closes the open folder
 * and enters spring-loaded mode while a drag runs, and branch 1 recreates the activity. Branch 2
 * posts DragView$4 to the UI thread, and any other value blurs the workspace and opens
 * SettingChooseActivity with request code 616.
 */
package com.welrovan.os14.launcher;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

final class Folder$13 implements Runnable {
    public final int branch;
    final Launcher launcher;

    public Folder$13(Launcher launcher, int i) {
        this.branch = i;
        this.launcher = launcher;
    }

  @Override
  public final void run() { 
      switch (this.branch)
      {
      case 0:
        Launcher x = launcher;
        if (x.getDragController().isDragging())
        {
          // Spring-loaded mode is entered before the folder closes; if no drag is running, nothing
          // happens.
          x.enterSpringLoadedDragMode();
          x.closeFolder$1();
        }
      return;
      case 1:
        launcher.recreate();
      return;
      case 2:
        launcher.runOnUiThread(new DragView$4(this, 9) );
      return;
      default:
        Launcher x1 = launcher;
        x1.addBlurWorkspace(0);
        Intent toPick = new Intent(x1, SettingChooseActivity.class);
        BitmapDrawable backgroundDrawable = Launcher.sBackgroundIconBelow;
        x1.startActivityForResult(toPick, 616);
      }
    }
}
