package com.welrovan.os14.launcher;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.widget.SeekBar;

import com.bumptech.glide.e_2;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.util.UIUtil;

/**
 * The launcher's settings screen (res/xml/launcher_setting.xml): default launcher, the swipe-down
 * gesture, the missed-call count and sharing the app. The static helpers serve the dialog
 * listeners of this screen and the desktop settings' scale dialogs.
 */
@SuppressWarnings("deprecation")
public class LauncherSetting extends PreferenceActivity {
    static final String KEY_SET_DEFAULT = "pref_set_default_launcher";
    static final String KEY_SWIPE_DOWN = "pref_guesture_swipe_down";
    static final String KEY_MISSED_CALL_COUNT = "pref_missed_call_count";
    static final String KEY_SHARE_APP = "pref_share_app";
    static final String KEY_BACKUP = "pref_backup";
    static final String KEY_RESTORE = "pref_restore";
    static final int REQUEST_CALL_LOG = 1201;

    /** Icon scale bar: position 0 is 40%, the bar's 160 is 200%. */
    private static final int ICON_SCALE_MIN = 40;
    /** Label size bar: position 0 is 50%, the bar's 100 is 150%. */
    private static final int TITLE_SIZE_MIN = 50;

    /** The "missed call count" checkbox of the open settings screen (null while none is open). */
    public static CheckBoxPreference mMissedCallCount;
    private static LauncherSetting sInstance;

    private CheckBoxPreference mSwipeDown;
    /** The security and privacy row (an AnimePreference draws the eye to it; this build's is a plain row). */
    public Preference pref_common_security_and_privacy;

    public static void startLauncherSetting(Context context) {
        Intent intent = new Intent(context, LauncherSetting.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The open settings screen, or null. */
    public static LauncherSetting getInstance() {
        return sInstance;
    }

    public static LauncherSetting getSettingInstance() {
        return sInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        addPreferencesFromResource(R.xml.launcher_setting);
        // The set-default row asks first (the first commit's LauncherSetting$5); its OK is DialogActionClickListener 0.
        findPreference(KEY_SET_DEFAULT).setOnPreferenceClickListener(preference -> {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.set_default_launcher)
                    .setMessage(R.string.pref_set_default_confirm)
                    .setPositiveButton(R.string.confirm, new DialogActionClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, new DismissClickListener(0))
                    .show();
            return true;
        });
        // The gesture's state is kept by SettingData (as an action), not by the checkbox itself.
        mSwipeDown = (CheckBoxPreference) findPreference(KEY_SWIPE_DOWN);
        mSwipeDown.setChecked("1".equals(SettingData.getGuestureAction(this, KEY_SWIPE_DOWN)));
        mSwipeDown.setOnPreferenceChangeListener((preference, newValue) -> onSwipeDownChange((Boolean) newValue));
        mMissedCallCount = (CheckBoxPreference) findPreference(KEY_MISSED_CALL_COUNT);
        mMissedCallCount.setOnPreferenceChangeListener((preference, newValue) -> onMissedCallCountChange((Boolean) newValue));
        findPreference(KEY_SHARE_APP).setOnPreferenceClickListener(new ShareAppClickListener(this));
        findPreference(KEY_BACKUP).setOnPreferenceClickListener(preference -> {
            showBackupDialog();
            return true;
        });
        // Restore: BackupDialogListener's default mode.
        findPreference(KEY_RESTORE).setOnPreferenceClickListener(preference -> {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.pref_restore_title)
                    .setMessage(R.string.pref_restore_confirm)
                    .setPositiveButton(R.string.confirm, new BackupDialogListener(this, 2))
                    .setNegativeButton(R.string.cancel, new DismissClickListener(0))
                    .show();
            return true;
        });
        // The lock pattern: its dialog's OK opens ChooseLockPattern (LockPatternClickListener 101 sets one, 102 changes it).
        findPreference("pref_lock_pattern").setOnPreferenceClickListener(preference -> {
            boolean set = com.welrovan.os14.launcher.locker.ChooseLockPattern.hasPattern(this);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.pref_lock_pattern_title)
                    .setMessage(R.string.pref_lock_pattern_message)
                    .setPositiveButton(set ? R.string.pref_lock_pattern_change : R.string.confirm,
                            new LockPatternClickListener(this, set ? 102 : 101))
                    .setNegativeButton(R.string.cancel, new DismissClickListener(0))
                    .show();
            return true;
        });
        pref_common_security_and_privacy = findPreference("pref_common_security_and_privacy");
        // once the list is shown, the security and privacy row draws the eye (SettingsAnimeRunnable 0)
        getListView().post(new SettingsAnimeRunnable(this, 0));
        // the prime row (Folder$2 5): a prime user is told so, any other gets the prime features screen
        android.widget.TextView prime = new android.widget.TextView(this);
        prime.setId(R.id.prime_row);
        prime.setText(R.string.pref_prime_title);
        prime.setOnClickListener(new Folder$2(this, 5));
        getListView().addHeaderView(prime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sInstance == this) {
            sInstance = null;
            mMissedCallCount = null;
        }
    }

    /**
     * Asks for a backup's name (BackupDialogListener 1); its OK is set on the button itself, so that an
     * empty name keeps the dialog open.
     */
    private void showBackupDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.pref_backup_title)
                .setView(R.layout.backup_name_dialog)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, new DismissClickListener(0))
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> new BackupDialogListener(this, 1).onClick(dialog, DialogInterface.BUTTON_POSITIVE));
    }

    /** Turning the gesture on asks first (SwipeGestureClickListener checks the box); turning it off is at once. */
    private boolean onSwipeDownChange(boolean on) {
        if (!on) {
            Workspace.mSwipeGestureOn = false;
            SettingData.setGuestureAction(this, KEY_SWIPE_DOWN, "0");
            return true;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.pref_swipe_down_title)
                .setMessage(R.string.pref_swipe_down_confirm)
                .setPositiveButton(R.string.confirm, new SwipeGestureClickListener(this, mSwipeDown, null))
                .setNegativeButton(R.string.cancel, new DismissClickListener(0))
                .show();
        return false;
    }

    /** The count needs the call log: without that permission a dialog asks for it first. */
    private boolean onMissedCallCountChange(boolean on) {
        if (!on || checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.pref_missed_call_count_title)
                .setMessage(R.string.pref_missed_call_count_permission)
                .setPositiveButton(R.string.confirm, new PermissionClickListener(this, 1))
                .setNegativeButton(R.string.cancel, new DismissClickListener(1))
                .show();
        return false;
    }

    /** The call-log permission dialog's confirm button: asks the system for the permission. */
    public static void onPermissionDialogClick(Activity activity, DialogInterface dialog) {
        activity.requestPermissions(new String[]{Manifest.permission.READ_CALL_LOG}, REQUEST_CALL_LOG);
        dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL_LOG && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mMissedCallCount != null) {
            mMissedCallCount.setChecked(true);
        }
    }

    /**
     * Opens the system's choice of the home app, so the user can make this launcher the default;
     * where the system has no such screen, the home chooser.
     */
    public static void makeDefaultLauncherPre(Context context) {
        Intent home = new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(home);
        } catch (ActivityNotFoundException e) {
            Intent chooser = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            context.startActivity(Intent.createChooser(chooser, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Shows on the set-default row whether this launcher is the default home app: after the system's
     * choice was opened (DialogActionClickListener 0) the row still offers it until the user returns.
     */
    public static void updateDefaultLauncherState(LauncherSetting setting, boolean isDefault) {
        Preference row = setting.findPreference(KEY_SET_DEFAULT);
        if (row != null) {
            row.setEnabled(!isDefault);
        }
    }

    /** A confirm dialog's OK (DialogClickListener2 0): the dialog closes. */
    public static void onConfirmDialogClick(LauncherSetting setting, DialogInterface dialog) {
        dialog.dismiss();
    }

    /** Opens this app's store page for a rating. */
    public static void rate(Context context) {
        UIUtil.gotoGooglePlay(context, context.getPackageName());
    }

    /** Whether the user has prime (bought or rewarded today). */
    public static boolean isPrimeUnlocked(LauncherSetting setting) {
        return e_2.G(setting);
    }

    /** The confirm dialog's button: a positive answer restarts the launcher, any other only closes the dialog. */
    public static void onDialogOptionClick(LauncherSetting setting, int which, DialogInterface dialog) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            runRestartActivity(setting, setting, dialog);
        } else {
            dialog.dismiss();
        }
    }

    /** Restarts the launcher: closes the dialog and this screen, opens the home screen and ends the process. */
    public static void runRestartActivity(LauncherSetting setting, Activity activity, DialogInterface dialog) {
        dialog.dismiss();
        setting.finish();
        activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .setPackage(activity.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Process.killProcess(Process.myPid());
    }

    /** The icon scale in percent that the bar shows. */
    public static int getIconProgress(SeekBar seekBar) {
        return seekBar.getProgress() + ICON_SCALE_MIN;
    }

    /** The bar position for an icon scale in percent, within the bar. */
    public static int getIconProgress(SeekBar seekBar, int percent) {
        return Math.max(0, Math.min(seekBar.getMax(), percent - ICON_SCALE_MIN));
    }

    /** The label size in percent that the bar shows. */
    public static int getTitleSizePercent(SeekBar seekBar) {
        return seekBar.getProgress() + TITLE_SIZE_MIN;
    }

    /** The bar position for a label size in percent, within the bar. */
    public static int getTitleProgress(SeekBar seekBar, int percent) {
        return Math.max(0, Math.min(seekBar.getMax(), percent - TITLE_SIZE_MIN));
    }

    /** The current theme's row (key pref_theme), where WeightWatcher$1's message 0 shows the theme's icon. */
    public static ThemePreference getThemePreference(LauncherSetting setting) {
        return (ThemePreference) setting.findPreference("pref_theme");
    }

    /** The OK of one of this screen's confirm dialogs (ConfirmClickListener's default): the dialog closes. */
    public static void onActivityDialogClick(LauncherSetting setting, android.app.Activity activity, android.content.DialogInterface dialog) {
        dialog.dismiss();
    }

    /** A settings switch's row was bound (Folder$1's ready): the swipe-down switch shows the stored gesture again. */
    public static void onSwitchReady(LauncherSetting setting) {
        setting.mSwipeDown.setChecked("1".equals(SettingData.getGuestureAction(setting, KEY_SWIPE_DOWN)));
    }
}
