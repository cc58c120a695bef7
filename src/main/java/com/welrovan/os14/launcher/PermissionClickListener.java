/*
 * Handles permission-dialog clicks for an Activity, chosen by type. Type 0 opens the
 * overlay-permission screen for this package. Type 1 forwards to
 * LauncherSetting.onPermissionDialogClick. Any other type opens usage-access settings from a
 * Launcher.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.widget.Toast;

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Activity activity;

    public PermissionClickListener(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity2 = this.activity;
        switch (this.type) {
            case 0:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                try {
                    // The screen reports back with request code 2112. If the intent cannot start,
                    // a toast with duration 1 (LENGTH_LONG) is shown, and the dialog is dismissed
                    // either way.
                    activity2.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity2.getPackageName())), 2112);
                } catch (Exception unused) {
                    Toast.makeText(activity2, 2131952336, 1).show();
                }
                dialogInterface.dismiss();
                return;
            case 1:
                LauncherSetting.onPermissionDialogClick(activity2, dialogInterface);
                return;
            default:
                BitmapDrawable sBackgroundIconBelow = Launcher.sBackgroundIconBelow;
                // This branch needs the activity to be a Launcher, or the cast throws
                // ClassCastException.
                Launcher launcher = (Launcher) activity2;
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                // 268435456 is the value of FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
                try {
                    launcher.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
