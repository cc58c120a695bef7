/*
 * Handles dialog button clicks for settings and launcher dialogs, choosing the action by type.
 * Type 0 makes this app the default launcher. Type 1 forwards to the Launcher confirm handler.
 * Type 2 opens the notification-listener settings screen, and any other type opens the
 * overlay-permission screen for this package.
 */
package com.welrovan.os14.launcher;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.widget.Toast;

import com.welrovan.os14.launcher.util.Slog;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object owner;

    public DialogActionClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                // Type 0 works on the LauncherSetting itself (the first commit's LauncherSetting$5 was
                // its set-default row's listener, which the built LauncherSetting has as a lambda).
                LauncherSetting launcherSetting = (LauncherSetting) this.owner;
                int logLevel = Slog.logLevel;
                // dismiss() is inside the try, so if either call throws, the exception is
                // swallowed and the dialog stays open.
                try {
                    LauncherSetting.makeDefaultLauncherPre(launcherSetting);
                    LauncherSetting.updateDefaultLauncherState(launcherSetting, false);
                    dialogInterface.dismiss();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                Launcher.onConfirmDialogClick((Launcher) this.owner, dialogInterface);
                return;
            case 2:
                CheckBoxPreference checkBoxPreference = LauncherSetting.mMissedCallCount;
                LauncherSetting launcherSetting2 = (LauncherSetting) this.owner;
                launcherSetting2.getClass();
                // FLAG_ACTIVITY_NEW_TASK is added so that the settings screen starts in its own
                // task.
                Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launcherSetting2.startActivity(intent);
                dialogInterface.dismiss();
                return;
            default:
                Activity activity = (Activity) this.owner;
                CheckBoxPreference checkBoxPreference2 = LauncherSetting.mMissedCallCount;
                try {
                    // The package: Uri scopes the settings screen to this app. The result comes
                    // back to the activity's onActivityResult with request code 2112, so that code
                    // must match the one the activity checks.
                    activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName())), 2112);
                } catch (Exception unused) {
                    // If no activity can handle the intent, a long toast is shown instead; the
                    // dialog is dismissed in both cases.
                    Toast.makeText(activity, 2131952336, Toast.LENGTH_LONG).show();
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
