/*
 * Opens the lock-pattern chooser from the stored activity for request codes 101 and 102, then
 * dismisses the dialog. Any other code only dismisses.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;

import com.welrovan.os14.launcher.locker.ChooseLockPattern;

public final class LockPatternClickListener implements DialogInterface.OnClickListener {
	public final int requestCode;
	public final Activity activity;

	public LockPatternClickListener(Activity activity, int requestCode) {
		this.requestCode = requestCode;
		this.activity = activity;

	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		@SuppressWarnings("deprecation")
		CheckBoxPreference preferenceChanged = LauncherSetting.mMissedCallCount;
		switch (requestCode) {
		case 101:
			// Code 101 passes 1108 when IS_IOS_LAUNCHER is set and 1102 otherwise; code 102 always
			// passes 1107.
			ChooseLockPattern.startChooseLockActivity(activity,
					(Utilities.IS_IOS_LAUNCHER ? 1108 : 1102));
			break;
		case 102:
			ChooseLockPattern.startChooseLockActivity(activity, 1107);
			break;
		default:
			break;
		}
		dialogInterface.dismiss();
	}
}
