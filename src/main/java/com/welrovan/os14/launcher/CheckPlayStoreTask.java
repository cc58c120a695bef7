/*
 * Starts the prime purchase flow for the ABCPrimeFeaturesPrefActivity that owns the folder, but
 * only if the Play Store package can be launched. With the store present and a billing manager
 * set, a prime user only gets a toast. Other users get the purchase started, a delayed task posted
 * on the view, and the billing manager asked to run for the "os14_prime_all" item. Without the
 * store, a dialog is shown and the click is logged.
 */
package com.welrovan.os14.launcher;

import android.content.pm.PackageManager;
import android.widget.Toast;

import com.welrovan.os14.launcher.util.UIUtil;
import com.welrovan.theme.store.RippleView;

import common.BitmapLoader;

public final class CheckPlayStoreTask implements Runnable {
public final Folder$5 folder;
public final RippleView view;

public CheckPlayStoreTask(Folder$5 folder, RippleView view) {
 this.folder = folder;
 this.view = view;
}

@Override
public final void run() {
Folder$5 folder = this.folder;
ABCPrimeFeaturesPrefActivity activity = (ABCPrimeFeaturesPrefActivity)folder.owner;

 boolean hasPlayStore;
 try {
    PackageManager packageManager = activity.getPackageManager();
    // A null package manager or a lookup that throws counts as no store.
    hasPlayStore = packageManager != null
          && packageManager.getLaunchIntentForPackage("com.android.vending") != null;
 } catch (Exception e) {
    hasPlayStore = false;
 }

 if (hasPlayStore) {
    if (activity.mBillingManager != null) {
       if (UIUtil.isPrimeUser(activity)) {
          Toast.makeText(activity, 2131953333, 0).show();
       } else {
          ABCPrimeFeaturesPrefActivity.onPurchaseStart(activity);
          
          Folder$9 delayedTask = new Folder$9(folder, 1);
          // Folder$9 in mode 1 is queued on the view to run 10000 ms later, so it runs well after
          // the billing request below has been issued.
          view.postDelayed(delayedTask, 10000L);
          activity.mBillingManager.runWhenConnected("os14_prime_all");
       }
    }
 } else {
    BitmapLoader.buildNoGooglePlayDialog(activity).show();
    BitmapLoader.logEvent(activity, "click_pay_no_gp");
 }

}
}
