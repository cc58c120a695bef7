/*
 * A Handler whose mode decides what its messages mean. In mode 0 the target is a WeightWatcher,
 * and messages run a repeating refresh: 1 starts it by sending 3, 2 cancels pending refreshes, and
 * 3 refreshes the process views and reschedules itself after 5000 ms. In any other mode the target
 * is a LauncherSetting: message 0 shows a ThemeItem's icon on the theme preference, and 1 opens a
 * Play Store search. The no-argument Handler constructor binds to the creating thread's looper, so
 * this must be built on a thread that has one.
 */
package com.welrovan.os14.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.preference.CheckBoxPreference;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import app.store.ThemeItem;

final class WeightWatcher$1 extends Handler {
	public final int mode;
    final /* synthetic */ KeyEvent.Callback target;

    public WeightWatcher$1(KeyEvent.Callback target, int mode) {
    	super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message msg) {
    	KeyEvent.Callback callback = target;
    	switch(mode) {
    	case 0:
    		int msgWhat = msg.what;
            WeightWatcher weightWatcher = (WeightWatcher)callback;
            switch (msgWhat) {
                 case 1:
                    // Starting goes through message 3 so the first refresh runs right away and
                    // then keeps rescheduling itself.
                    weightWatcher.mHandler.sendEmptyMessage(3);
                 break;

                 case 2:
                    // remove any future update (if there's any)
                    weightWatcher.mHandler.removeMessages(3);
                 break;

                 case 3:
                     // Existing views are reused only if the tracked pid list has exactly one
                     // entry per child view and every child's pid appears in it; order does not
                     // matter. For example, pids {12, 40} with children for 40 and 12 are updated
                     // in place, while {12, 41} rebuilds all views.
                     int[] newList = WeightWatcher.getProcessTracker(weightWatcher).getTrackedProcesses();

                     // do we need to readd views ?
                     boolean needReinit = true;
                     final int childCount = weightWatcher.getChildCount();

                     // if our list is different size than the service's one, no need to iterate
                     // and we init our views
                     if (newList.length == childCount) {
                         needReinit = false;
                         for (int i = 0; i < childCount; i++) {
                             final WeightWatcher$ProcessWatcher child = (WeightWatcher$ProcessWatcher)weightWatcher.getChildAt(i);
                             int pid = child.mPid;
                             int j = 0;
                             for (; j < newList.length; j++) {
                                 if (newList[j] ==  pid) {
                                     break;
                                 }
                             }

                             // not found
                             if (j == newList.length) {
                                 // Children checked before the mismatch have already been updated;
                                 // initViews below rebuilds them anyway.
                                 needReinit = true;
                                 break;
                             }

                             // update this layout
                             child.update();
                         }
                     }

                     // the list wasn't the same, we need to recreate all entries
                     if (needReinit) {
                         weightWatcher.initViews();
                     }

                     // Rescheduling after each refresh repeats it every 5 s until message 2
                     // removes the pending 3. A repeated message 1 starts a second chain, and
                     // message 2 stops both.
                     weightWatcher.mHandler.sendEmptyMessageDelayed(3, 5000L);
                 break;
             }
    	break;
    	
    	default:
    		switch (msg.what) {
            case 0:
                // msg.obj must be a ThemeItem. Its icon goes into a new ImageView that is passed
                // to the theme preference's setWidgetLayout.
                ThemeItem liveWallpaperInfo = (ThemeItem) msg.obj;
                
                ImageView mImageView = new ImageView((Context) callback);
                mImageView.setImageDrawable(liveWallpaperInfo.icon);
                LauncherSetting.getThemePreference((LauncherSetting)callback).setWidgetLayout(mImageView); 
                break;

            case 1:
                // This uses the application context, so FLAG_ACTIVITY_NEW_TASK is needed to start
                // an activity from outside an activity.
                Context context = LauncherApplication.getContext();
                @SuppressWarnings("deprecation")
                CheckBoxPreference preference = LauncherSetting.mMissedCallCount;
                Intent intent_market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=com.gau.go.launcherex.theme"));
                // Pinning the intent to the Play Store package makes startActivity throw
                // ActivityNotFoundException when that app is missing, which shows the install
                // toast. Any other exception is ignored.
                intent_market.setPackage("com.android.vending");
                intent_market.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent_market);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(LauncherApplication.getContext(), R.string.install_google_play, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    
                }
                break;

        }
    	break;
    	
    	}
        
    }
}
