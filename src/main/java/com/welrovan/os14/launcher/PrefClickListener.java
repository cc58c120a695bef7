/*
 * Captures a drawer preference activity, a preference and an activity. On any button it passes all
 * three, plus the dialog, to ABCDrawerPrefActivity.onPreferenceDialogClick; the button index is
 * ignored.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;

public final class PrefClickListener implements DialogInterface.OnClickListener {
   public final ABCDrawerPrefActivity prefActivity;
   public final Preference preference;
   public final Activity activity;

   public PrefClickListener(ABCDrawerPrefActivity prefActivity, Preference preference, Activity activity) {
      this.prefActivity = prefActivity;
      this.preference = preference;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Activity activity = this.activity;
      ABCDrawerPrefActivity.onPreferenceDialogClick(this.prefActivity, this.preference, activity, dialog);
   }
}
