/*
 * Click handler shared by two desktop preferences, with the mode given at construction choosing
 * the behavior. Mode 0 guards a checkbox: on Oreo or later, when this app is not the default
 * launcher, turning it on is reverted and a dialog explains why. Any other mode opens a slider
 * dialog for desktop text size, seeded from the stored size and wired to DesktopPrefActivity$7 and
 * to a DialogClickListener with code 3.
 */
package com.welrovan.os14.launcher.setting.pref;

import android.os.Build;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.os14.launcher.DialogClickListener;
import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.setting.data.SettingData;

final class DesktopPrefActivity$1 implements Preference.OnPreferenceClickListener {
	/**
	 * 0 selects the checkbox path; every other value selects the text size dialog.
	 */
	public final int mode;
	final DesktopPrefActivity activity;

    public DesktopPrefActivity$1(DesktopPrefActivity desktopprefactivity, int i)
    {
		mode = i;
        activity = desktopprefactivity;
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference)
    {
		switch(mode){
			case 0:
			{
				CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
				// On older platforms, or when the app is already the default, nothing happens here
				// and the checkbox keeps its new state.
				if (Utilities.ATLEAST_OREO && !Utilities.isDefaultLauncher(activity))
				{
					CheckBoxPreference checkpreference = (CheckBoxPreference)preference;
					// The framework toggles the checkbox before calling this listener, so
					// isChecked means the user just turned it on.
					if(checkpreference.isChecked())
					{
						checkpreference.setChecked(false);
						com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
						// Three brand strings each get their own message suffix, compared
						// case-sensitively; every other brand gets a generic suffix. All messages
						// start with the same string.
						String s = Build.BRAND;
						if (s.equals("Xiaomi"))
						{
							builder.setMessage((new StringBuilder()).append(activity.getResources().getString(2131953015)).append(activity.getResources().getString(2131953269)).toString());
						} else
						if (s.equals("Meizu"))
						{
							builder.setMessage((new StringBuilder()).append(activity.getResources().getString(2131953015)).append(activity.getResources().getString(2131953266)).toString());
						} else
						if (s.equals("HONOR"))
						{
							builder.setMessage((new StringBuilder()).append(activity.getResources().getString(2131953015)).append(activity.getResources().getString(2131953265)).toString());
						} else
						{
							builder.setMessage((new StringBuilder()).append(activity.getResources().getString(2131953015)).append(activity.getResources().getString(2131953267)).toString());
						}
						// One string resource serves as both title and positive button label.
						// DefaultLauncherDialogListener receives this handler.
						builder.setTitle(2131953270).setPositiveButton(2131953270, new DefaultLauncherDialogListener(this)).setOnDismissListener(new DesktopPrefActivity$1$1()).show();
					}
				}
				// false lets the framework continue its normal click handling.
				return false;
			}
			default:
			{
				CheckBoxPreference mMissedCallCount = LauncherSetting.mMissedCallCount;
				int defaultValue = DesktopPrefActivity.DEFAULT_VALUE;
				// The seek bar sits inside the shown dialog's layout, so it can only be found
				// after show(). The negative button has a null listener, so it only closes the
				// dialog.
				SeekBar seekTextSize = (SeekBar) new MaterialAlertDialogBuilder(activity).setTitle(2131953106)
						.setView(2131559080).setPositiveButton(2131951972, new DialogClickListener(3, activity, activity))
						.setNegativeButton(2131951841, null).show().getWindow().getDecorView()
						.findViewById(2131362606);
				seekTextSize.setProgressDrawable(ContextCompat.getDrawable(activity, 2131233882));
				// The stored size is a fraction, so 1.0 becomes 100 before getTitleProgress maps
				// it to a bar position.
				seekTextSize.setProgress(LauncherSetting.getTitleProgress(seekTextSize,
						(int) (SettingData.getDesktopTextSize(activity) * 100.0F)));
				seekTextSize.setOnSeekBarChangeListener(new DesktopPrefActivity$7(activity));
				return false;
			}
		}
	}
}
