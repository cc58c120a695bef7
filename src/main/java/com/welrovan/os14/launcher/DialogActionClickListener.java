package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.widget.Toast;

import com.welrovan.os14.launcher.util.Slog;

/**
 * Dialog handler whose owner is a LauncherSetting$5, Launcher, LauncherSetting or Activity,
 * depending on type.
 */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;

    public DialogActionClickListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.owner;
        switch (this.type) {
            case 0:
                // Type 0 works on the LauncherSetting itself (the first commit's LauncherSetting$5 was
                // its set-default row's listener, which the built LauncherSetting has as a lambda).
                LauncherSetting launcherSetting = (LauncherSetting) obj;
                int logLevel = Slog.logLevel;
                try {
                    // If either call throws, the exception is swallowed and the dialog stays open.
                    LauncherSetting.makeDefaultLauncherPre(launcherSetting);
                    LauncherSetting.updateDefaultLauncherState(launcherSetting, false);
                    dialogInterface.dismiss();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                Launcher.onConfirmDialogClick((Launcher) obj, dialogInterface);
                return;
            case 2:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                LauncherSetting launcherSetting2 = (LauncherSetting) obj;
                launcherSetting2.getClass();
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(268435456);
                launcherSetting2.startActivity(intent);
                dialogInterface.dismiss();
                return;
            default:
                Activity activity = (Activity) obj;
                CheckBoxPreference checkBoxPreference2 = LauncherSetting.mMissedCallCount;
                try {
                    // Same steps as PermissionClickListener type 0: overlay screen for this
                    // package, request code 2112, a long toast on failure, and dismiss either way.
                    activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName())), 2112);
                } catch (Exception unused3) {
                    Toast.makeText(activity, 2131952336, 1).show();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
