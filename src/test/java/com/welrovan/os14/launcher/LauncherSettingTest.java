/*
 * Drives the launcher's settings screen, LauncherSetting, under Robolectric. It is reached either
 * directly through buildActivity or from the overview panel, which a long press on the first
 * workspace page opens. Preferences are exercised by calling each one's change or click listener
 * directly, then answering the AlertDialog it shows through press. Results are read back through
 * SettingData, checkbox state, static fields such as Workspace.mSwipeGestureOn and
 * LauncherSetting.mMissedCallCount, and the intents the shadow activities record. Several tests
 * chain screens by feeding the intent one activity recorded as started into the next
 * buildActivity.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.provider.Settings;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.SeekBar;
import com.welrovan.os14.launcher.util.FileUtil;
import java.io.File;
import java.nio.file.Files;
import com.welrovan.os14.launcher.setting.data.SettingData;
import com.welrovan.os14.launcher.setting.sub.IconListPreference;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The launcher settings screen (LauncherSetting), its dialogs, and the overview panel that opens it. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class LauncherSettingTest {
    /**
     * Shared application context. The tests use it for app registration, permission grants and
     * views built outside any activity.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's clock by the launcher's delayed scale-animation time plus a
     * second, so posts delayed by that animation have run before the test reads state.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Launcher.SCALE_ANIMATION_DELAYED + 1000));
    }

    /**
     * Registers one app so the workspace has content, starts the launcher and enters overview
     * mode. The asserts around the long press make a test fail here, rather than later, if the
     * first page does not switch modes.
     */
    private Launcher launcherInOverview() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        Launcher launcher = startLauncher();
        assertFalse(launcher.isInOverviewMode());
        launcher.getWorkspace().getChildAt(0).performLongClick();
        assertTrue(launcher.isInOverviewMode());
        return launcher;
    }

    /**
     * Clicks a dialog button, then drains the main looper so that any work the button's handler
     * posts has run before the caller asserts.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a tap on a checkbox asks: may it take the new value. */
    private static boolean userSets(Preference preference, boolean value) {
        // Calls the listener without changing the checkbox. A false result means the tap is
        // refused for now, so any later checked state must come from the dialog the listener
        // opened.
        return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
    }

    /**
     * setup() runs the activity through create, start and resume, so the preference screen and its
     * listeners exist when this returns.
     */
    private LauncherSetting openSettings() {
        return Robolectric.buildActivity(LauncherSetting.class).setup().get();
    }

    @Test
    public void theOverviewSettingsButtonOpensTheSettings() {
        // Uses the overview's settings button rather than building the activity directly.
        Launcher launcher = launcherInOverview();
        launcher.findViewById(R.id.settings_button).performClick();
        // The click only records the start after the delayed animation, so the clock is advanced
        // before the recorded intent is read.
        idle();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName(launcher, LauncherSetting.class), started.getComponent());
    }

    @Test
    public void theOverviewAllAppsButtonOpensTheDrawerAndBackLeavesTheOverview() {
        // Checks a two-step back path. The first back leaves the drawer but stays in overview; the
        // second back leaves overview and returns the workspace to state 0.
        Launcher launcher = launcherInOverview();
        launcher.findViewById(R.id.all_apps_button).performClick();
        assertEquals(Launcher.State.APPS_CUSTOMIZE, launcher.getState());
        idle();
        launcher.onBackPressed();
        assertEquals(Launcher.State.WORKSPACE, launcher.getState());
        assertTrue(launcher.isInOverviewMode());
        launcher.onBackPressed();
        assertFalse(launcher.isInOverviewMode());
        assertEquals(0, launcher.getWorkspace().mState);
    }

    @Test
    public void theSwipeDownGestureIsTurnedOnOnlyAfterTheConfirmation() {
        // The swipe-down checkbox must refuse the first tap and leave the choice to a confirmation
        // dialog.
        LauncherSetting setting = openSettings();
        CheckBoxPreference swipe = (CheckBoxPreference) setting.findPreference(LauncherSetting.KEY_SWIPE_DOWN);

        assertFalse(userSets(swipe, true));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Cancel leaves both the checkbox and the static gesture flag off.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(swipe.isChecked());
        assertFalse(Workspace.mSwipeGestureOn);

        // Each tap opens a new dialog, so the latest dialog is fetched again before pressing OK.
        assertFalse(userSets(swipe, true));
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // OK turns on the checkbox, the static Workspace flag and the stored action "1", and
        // dismisses the dialog.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(swipe.isChecked());
        assertTrue(Workspace.mSwipeGestureOn);
        assertFalse(dialog.isShowing());
        assertEquals("1", SettingData.getGuestureAction(setting, LauncherSetting.KEY_SWIPE_DOWN));
        // the next screen shows it on, and turning it off is at once
        LauncherSetting again = openSettings();
        // A fresh screen reads the stored "1" as checked. Turning it off is accepted at once, with
        // no dialog, and stores "0". Either screen can serve as the context here, since both read
        // the same preferences.
        CheckBoxPreference swipeAgain = (CheckBoxPreference) again.findPreference(LauncherSetting.KEY_SWIPE_DOWN);
        assertTrue(swipeAgain.isChecked());
        assertTrue(userSets(swipeAgain, false));
        assertFalse(Workspace.mSwipeGestureOn);
        assertEquals("0", SettingData.getGuestureAction(setting, LauncherSetting.KEY_SWIPE_DOWN));
    }

    @Test
    public void theMissedCallCountAsksForTheCallLogFirst() {
        LauncherSetting setting = openSettings();
        // The static field must point at the open screen's missed-call preference.
        CheckBoxPreference count = LauncherSetting.mMissedCallCount;
        assertEquals(setting.findPreference(LauncherSetting.KEY_MISSED_CALL_COUNT), count);

        // Without READ_CALL_LOG the tap is refused. OK in the dialog then requests exactly that
        // permission from the settings activity.
        assertFalse(userSets(count, true));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals(Manifest.permission.READ_CALL_LOG, shadowOf(setting).getLastRequestedPermission().requestedPermissions[0]);

        // Once the permission is granted, the same tap is accepted directly.
        shadowOf(context).grantPermissions(Manifest.permission.READ_CALL_LOG);
        assertTrue(userSets(count, true));
    }

    @Test
    public void shareAndDefaultLauncherStartTheirScreens() {
        // The share row must return true and start a chooser. The chooser's wrapped ACTION_SEND
        // text must contain this app's package name.
        LauncherSetting setting = openSettings();
        Preference share = setting.findPreference(LauncherSetting.KEY_SHARE_APP);
        assertTrue(share.getOnPreferenceClickListener().onPreferenceClick(share));
        Intent chooser = shadowOf(setting).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(setting.getPackageName()));

        // the set-default row asks first: cancel opens nothing, OK opens the system's choice of the home app
        Preference makeDefault = setting.findPreference(LauncherSetting.KEY_SET_DEFAULT);
        // Cancel must start nothing, so the null check doubles as proof that the queue of started
        // intents was empty.
        makeDefault.getOnPreferenceClickListener().onPreferenceClick(makeDefault);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertNull(shadowOf(setting).getNextStartedActivity());
        makeDefault.getOnPreferenceClickListener().onPreferenceClick(makeDefault);
        ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // OK must start the system's home settings, and the row stays enabled afterwards.
        press(ask, DialogInterface.BUTTON_POSITIVE);
        assertFalse(ask.isShowing());
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
        assertTrue(makeDefault.isEnabled());
    }

    @Test
    public void theBackupRowSavesTheSettingsUnderTheGivenName() throws Exception {
        // A key is written first so the backup file can be checked for it.
        LauncherSetting setting = openSettings();
        PreferenceManager.getDefaultSharedPreferences(setting).edit().putString(LauncherSetting.KEY_SWIPE_DOWN, "1").commit();
        Preference backup = setting.findPreference(LauncherSetting.KEY_BACKUP);
        backup.getOnPreferenceClickListener().onPreferenceClick(backup);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // without a name the dialog stays open and says so
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(dialog.isShowing());
        assertEquals(setting.getString(R.string.backup_name_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.backup_name)).setText("mine");
        // With a name, the dialog closes and the default preferences file is copied. Android names
        // that file after the package plus "_preferences.xml", and it is stored under the backup
        // base path, in a folder with the given name.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        File saved = new File(FileUtil.getBaseBackupPath(), "mine/shared_prefs/" + setting.getPackageName() + "_preferences.xml");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains(LauncherSetting.KEY_SWIPE_DOWN));
    }

    @Test
    public void theRestoreRowPutsTheSettingsBackToTheirDefaults() {
        LauncherSetting setting = openSettings();
        // Sets the swipe action to "1" so that the reset to "0" is visible.
        SettingData.setGuestureAction(setting, LauncherSetting.KEY_SWIPE_DOWN, "1");
        Preference restore = setting.findPreference(LauncherSetting.KEY_RESTORE);
        restore.getOnPreferenceClickListener().onPreferenceClick(restore);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the restore dialog must put the swipe action back to "0".
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertEquals("0", SettingData.getGuestureAction(setting, LauncherSetting.KEY_SWIPE_DOWN));
    }

    @Test
    public void theInstanceIsTheOpenScreenUntilItCloses() {
        // While the screen is open, getInstance returns it. After destroy, the static instance and
        // the static missed-call preference are both cleared.
        ActivityController<LauncherSetting> controller = Robolectric.buildActivity(LauncherSetting.class).setup();
        assertEquals(controller.get(), LauncherSetting.getInstance());
        controller.pause().stop().destroy();
        assertNull(LauncherSetting.getSettingInstance());
        assertNull(LauncherSetting.mMissedCallCount);
    }

    @Test
    public void aRestartQuestionAnsweredNoOnlyClosesTheDialog() {
        // A plain dialog is shown so the listener has something to dismiss.
        LauncherSetting setting = openSettings();
        AlertDialog dialog = new AlertDialog.Builder(setting).setMessage("restart?").show();
        // The listener is built with BUTTON_NEGATIVE but receives BUTTON_POSITIVE. The asserts
        // require that this combination only dismisses the dialog and leaves the screen running.
        new SettingDialogClickListener(setting, DialogInterface.BUTTON_NEGATIVE).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertFalse(setting.isFinishing());
    }

    @Test
    public void theScaleBarsMapPercentagesWithinTheirRange() {
        // The icon bar has max 160. The round trips require 100 to come back as 100, 500 to be
        // clamped to 200, and 0 to be raised to 40. The 160 steps therefore span 40 to 200.
        SeekBar icon = new SeekBar(context);
        icon.setMax(160);
        icon.setProgress(LauncherSetting.getIconProgress(icon, 100));
        assertEquals(100, LauncherSetting.getIconProgress(icon));
        icon.setProgress(LauncherSetting.getIconProgress(icon, 500));
        assertEquals(200, LauncherSetting.getIconProgress(icon));
        icon.setProgress(LauncherSetting.getIconProgress(icon, 0));
        assertEquals(40, LauncherSetting.getIconProgress(icon));

        // The title bar keeps SeekBar's default max. The round trips require 90 to come back as
        // 90, and 10 to be raised to a floor of 50.
        SeekBar title = new SeekBar(context);
        title.setProgress(LauncherSetting.getTitleProgress(title, 90));
        assertEquals(90, LauncherSetting.getTitleSizePercent(title));
        title.setProgress(LauncherSetting.getTitleProgress(title, 10));
        assertEquals(50, LauncherSetting.getTitleSizePercent(title));
    }

    @Test
    public void anIconListPreferenceKeepsTheIndexOfTheLastChoice() {
        // sSelectedIndex is static, so it reflects the most recent setValue on any
        // IconListPreference.
        IconListPreference list = new IconListPreference(context, Robolectric.buildAttributeSet().build());
        list.setEntries(new CharSequence[]{"Small", "Medium", "Large"});
        list.setEntryValues(new CharSequence[]{"0", "1", "2"});
        // "2" is the third entry value, so its index is 2. "5" matches no entry value, which gives
        // -1.
        list.setValue("2");
        assertEquals(2, IconListPreference.sSelectedIndex);
        list.setValue("5");
        assertEquals(-1, IconListPreference.sSelectedIndex);
    }

    /** Overview -> Settings -> the drawer row opens the drawer settings; the chosen style and custom colour are kept. */
    @Test
    public void theDrawerRowOpensTheDrawerSettingsThatKeepStyleAndColour() {
        Launcher launcher = launcherInOverview();
        launcher.findViewById(R.id.settings_button).performClick();
        idle();
        // Builds the settings screen from the intent the overview's settings button started, so
        // this test follows the same path a user takes.
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        android.preference.PreferenceScreen screen = setting.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            // Calling onItemClick at the row's position stands in for tapping the "pref_drawer"
            // row.
            if ("pref_drawer".equals(screen.getPreference(i).getKey())) screen.onItemClick(null, null, i, 0);
        }
        Intent started = shadowOf(setting).getNextStartedActivity();
        // The drawer row must start ABCDrawerPrefActivity, which is then built from that same
        // intent.
        assertEquals(ABCDrawerPrefActivity.class.getName(), started.getComponent().getClassName());
        ABCDrawerPrefActivity drawer = Robolectric.buildActivity(ABCDrawerPrefActivity.class, started).setup().get();

        android.preference.ListPreference style = (android.preference.ListPreference) drawer.findPreference("pref_drawer_bg_color_style");
        // Mimics ListPreference by asking the change listener first and storing "Dark" only if the
        // listener accepts it. The stored style and the preview background colour are then
        // checked.
        if (style.getOnPreferenceChangeListener().onPreferenceChange(style, "Dark")) style.setValue("Dark");
        assertEquals("Dark", SettingData.getDrawerBgColorStyle(drawer));
        assertEquals(1610612736, ((android.graphics.drawable.ColorDrawable) drawer.mDrawerPreview.getBackground()).getColor());
        // "Custom" opens the colour picker; the picked colour is kept
        style.getOnPreferenceChangeListener().onPreferenceChange(style, "Custom");
        // Choosing "Custom" opens a colour dialog. Clicking its item at index 2 must store the
        // colour asserted below.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        assertEquals(0xFFF44336, SettingData.getDrawerCustomBgColor(drawer));
    }

    /** The security and privacy row -> its common-apps row opens the app chooser (68); the apps ticked there are kept. */
    @Test
    public void theCommonAppsTickedFromTheSecurityRowAreKept() {
        // Two apps are registered so the chooser has both a row to tick ("Notes") and a row to
        // leave unticked ("Mail").
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.notes", "com.example.notes.Main", "Notes");
        LauncherSetting setting = openSettings();
        android.preference.PreferenceScreen screen = setting.getPreferenceScreen();
        // Taps the security and privacy row, then builds that screen from the intent it started.
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            if ("pref_common_security_and_privacy".equals(screen.getPreference(i).getKey())) screen.onItemClick(null, null, i, 0);
        }
        com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity security = Robolectric.buildActivity(
                com.welrovan.os14.launcher.setting.pref.ABCCommonSecurityAndPrivacyPrefActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        Preference common = security.findPreference("pref_common_select_application");
        // The common-apps row must handle the click and start the chooser for a result with
        // request code 68.
        assertTrue(common.getOnPreferenceClickListener().onPreferenceClick(common));
        org.robolectric.shadows.ShadowActivity.IntentForResult ask = shadowOf(security).getNextStartedActivityForResult();
        assertEquals(68, ask.requestCode);

        ABCChoseAppsActivity chooser = Robolectric.buildActivity(ABCChoseAppsActivity.class, ask.intent).setup().get();
        // The chooser's list sits two levels below the content view: the first child of the
        // content view's first child.
        android.view.ViewGroup list = (android.view.ViewGroup) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        list = (android.view.ViewGroup) list.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Ticks only the row labelled "Notes".
            if ("Notes".contentEquals(((android.widget.TextView) list.getChildAt(i)).getText())) list.getChildAt(i).performClick();
        }
        // The last row acts as the confirm control: clicking it must finish the chooser.
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertTrue(chooser.isFinishing());
        // Hands the chooser's result back to the security screen. The stored value must then hold
        // only Notes as "package/class" followed by a semicolon.
        shadowOf(security).receiveResult(ask.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("com.example.notes/com.example.notes.Main;", SettingData.getCommonSelectApplication(security));
    }
}
