/*
 * Runs one of three jobs, chosen by mode, on the target object. Mode 0 opens the system settings
 * from a Launcher. Mode 1 resolves a ranked list of package names to launchable components and
 * stores them in the model's shared common-apps list. Any other mode runs a PendingAction. The
 * target must have the type its mode expects, or the cast throws ClassCastException.
 */
package com.welrovan.os14.launcher;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;

import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.os14.launcher.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import action.PendingAction;

public final class BackgroundTask implements Runnable {
   public final int mode;
   public final Object target;

   public BackgroundTask(Object dArg, int locationMode) {
      this.mode = locationMode;
      this.target = dArg;
   }

   @Override
   public final void run() {
      switch (mode) {
      case 0:
         UIUtil.startSystemSettings((Launcher) target);
         return;

      case 1:
         {
            Launcher launcher = (Launcher)target;
            BitmapDrawable backgroundIconBelow = Launcher.sBackgroundIconBelow;
            // The list read from the assets must be mutable, because the fallback below adds to
            // it.
            ArrayList<String> points = FileUtil.readAssetsRankPkgFile(launcher);
            // fall back to a built-in list of common apps
            if(points.size() == 0) {
               points.add("com.facebook.katana");
               points.add("com.twitter.android");
               points.add("com.whatsapp");
               points.add("com.tencent.mm");
               points.add("com.tencent.mobileqq");
               points.add("jp.naver.line.android");
               points.add("com.skype.rover");
               points.add("com.kakao.talk");
               points.add("com.instagram.android");
               points.add("com.android.vending");
               points.add("com.google.android.gm");
               points.add("com.evernote");
            }

            // Each package gives at most one component, the first activity AllAppsList resolves
            // for it. Packages with no activity, or whose lookup throws, are skipped, so the
            // result keeps the ranking order but may be shorter than the name list.
            ArrayList componentNames = new ArrayList<>();
            for (String packageName : points) {
               try {
                  List<ResolveInfo> activities = AllAppsList.findActivitiesForPackage(launcher, packageName);
                  if (activities.size() > 0) {
                     componentNames.add(new ComponentName(activities.get(0).activityInfo.packageName,
                           activities.get(0).activityInfo.name));
                  }
               } catch (Exception e) {}
            }

            ArrayList cachedShortcuts = LauncherModel.sCommonAppsCN;
            // The shared list is cleared and refilled while holding its own lock. Readers that
            // also synchronize on it see either the old contents or the full new ones, not a
            // half-filled list.
            synchronized(cachedShortcuts) {
               cachedShortcuts.clear();
               cachedShortcuts.addAll(componentNames);
               return;
            }
         }

      default:
         {
            PendingAction pendingAction = (PendingAction)target;
            // A null target in this mode does nothing.
            if(pendingAction != null) {
               pendingAction.execute();
            }
            return;
         }
      }
   }
}
