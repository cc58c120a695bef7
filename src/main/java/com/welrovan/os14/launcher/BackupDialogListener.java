/*
 * Handles a dialog button click, with the mode choosing the action. Mode 0 forwards to
 * DockGesturesInfo. Mode 1 backs up the launcher data under a name typed into the dialog. Any
 * other mode restores saved preference values for a LauncherSetting and closes the dialog. The
 * target's type must match the mode. In mode 1 the dialog stays open when the name is empty so the
 * user can enter one; otherwise it is dismissed after the backup attempt.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.FileUtil;
import com.welrovan.os14.launcher.util.UIUtil;

public final class BackupDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public BackupDialogListener(Object dialog, int contact) {
        this.mode = contact;
        this.target = dialog;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        switch (mode) {
            case 0:
                // DockGesturesInfo
                DockGesturesInfo.onDialogClick((DockGesturesInfo) target, paramDialogInterface);
                break;
            case 1:
                // Activity
                @SuppressWarnings("deprecation")
                CheckBoxPreference preferenceChanged = LauncherSetting.mMissedCallCount;
                // The name field is looked up in the dialog's decor view, so the DialogInterface
                // must be a Dialog whose layout holds R.id.backup_name.
                View backupConfigDialog = ((Dialog) paramDialogInterface).getWindow().getDecorView();
                if (backupConfigDialog != null) {
                    EditText mBackupName = (EditText) backupConfigDialog.findViewById(R.id.backup_name);
                    // Appending an empty string turns the Editable into a String. A name made only
                    // of spaces is not empty by this test, so it passes.
                    if (TextUtils.isEmpty(mBackupName.getText() + "")) {
                        Toast.makeText((Activity) target, ((Activity) target).getString(R.string.backup_name_empty), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        UIUtil.backupData((Activity) target, mBackupName.getText() + "");
                    } catch (Exception e) {
                        // On any failure a toast reports it and the directory named after the
                        // backup under the base backup path is deleted. For the name "home" that
                        // is the base path plus "/home".
                        Activity activity = (Activity) target;
                        Toast.makeText(activity, activity.getString(R.string.backup_fail), Toast.LENGTH_SHORT).show();
                        UIUtil.deleteDirectory(FileUtil.getBaseBackupPath() + "/" + mBackupName.getText());
                    }
                }

                // Reached after both success and failure, and also when the decor view is null, in
                // which case no backup is tried.
                paramDialogInterface.dismiss();
                break;
            default:
                // LauncherSetting
                @SuppressWarnings("deprecation")
                CheckBoxPreference missedCallCount = LauncherSetting.mMissedCallCount;
                SettingData.restorePrefValue((LauncherSetting) target);
                paramDialogInterface.dismiss();
                break;
        }
    }
}
