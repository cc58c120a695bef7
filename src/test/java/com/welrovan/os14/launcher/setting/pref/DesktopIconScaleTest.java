/*
 * Walks from the launcher settings to `DesktopPrefActivity` the way a user does.
 * `openDesktopSettings` clicks the `pref_desktop` row by position and builds the desktop screen
 * from the intent it started. `iconScaleMaxOn` writes a grid size, opens the icon-size dialog,
 * drags its bar to the end and returns the progress the bar keeps. The other tests pick a grid on
 * the customization picker and confirm the restarted home screen uses it. They also set a margin
 * and a text size and read them back.
 */
package com.welrovan.os14.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.SeekBar;

import com.welrovan.os14.launcher.LauncherSetting;
import com.welrovan.os14.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launcher settings' Desktop row opens the desktop settings; there the icon-size bar is capped by
 * the grid (6 rows x 6 columns: 80, 6 x 5: 100, 5 rows: no cap).
 */
@RunWith(RobolectricTestRunner.class)
public class DesktopIconScaleTest {
    /**
     * Shared by the helpers for preferences and strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The desktop settings as the launcher settings' Desktop row starts them. */
    private DesktopPrefActivity openDesktopSettings() {
        LauncherSetting setting = Robolectric.buildActivity(LauncherSetting.class).setup().get();
        PreferenceScreen screen = setting.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            if ("pref_desktop".equals(screen.getPreference(i).getKey())) {
                // Clicking by list position with null parent and view is the same path as tapping
                // the row.
                screen.onItemClick(null, null, i, 0);
            }
        }
        Intent started = shadowOf(setting).getNextStartedActivity();
        assertEquals(DesktopPrefActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(DesktopPrefActivity.class, started).setup().get();
    }

    /** The icon-size bar's position after the user drags it to the end, on a rows x columns grid. */
    private int iconScaleMaxOn(int rows, int columns) {
        // The grid is written before the settings open, so the icon-size dialog opened next sees
        // it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_desktop_grid_row", rows).putInt("pref_desktop_grid_column", columns).commit();
        DesktopPrefActivity desktop = openDesktopSettings();
        Preference iconScale = desktop.findPreference("pref_desktop_icon_scale");
        iconScale.getOnPreferenceClickListener().onPreferenceClick(iconScale);
        SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_seekbar);
        bar.setProgress(bar.getMax());
        // `setProgress(getMax())` can be held back, so the progress read here is the capped value,
        // e.g. 80 on a 6x6 grid.
        return bar.getProgress();
    }

    @Test
    public void theIconSizeIsCappedByTheGrid() {
        // The settings are reached from the running launcher, which sets up the grid.
        Robolectric.buildActivity(com.welrovan.os14.launcher.Launcher.class).setup();
        assertEquals(80, iconScaleMaxOn(6, 6));
        assertEquals(100, iconScaleMaxOn(6, 5));
        // Five rows lift the cap: the bar reaches 160, above the 100 allowed on 6x5.
        assertEquals(160, iconScaleMaxOn(5, 5));
    }

    /** The grid row opens the grid page; a picked grid, applied, restarts the home screen with that grid. */
    @Test
    public void theGridRowOpensTheGridPageWhosePickIsTheHomeScreensGrid() {
        Robolectric.buildActivity(com.welrovan.os14.launcher.Launcher.class).setup();
        DesktopPrefActivity desktop = openDesktopSettings();
        Preference gridRow = desktop.findPreference("pref_desktop_grid_size");
        gridRow.getOnPreferenceClickListener().onPreferenceClick(gridRow);
        com.android.wallpaper.picker.CustomizationPickerActivity picker = Robolectric.buildActivity(
                com.android.wallpaper.picker.CustomizationPickerActivity.class, shadowOf(desktop).getNextStartedActivity()).setup().get();
        // The fragment view's first child lists the grid options, with the apply row as its last
        // child.
        android.view.ViewGroup sizes = (android.view.ViewGroup) ((android.view.ViewGroup) picker.getSupportFragmentManager()
                .findFragmentById(R.id.layout_section_container).getView()).getChildAt(0);
        // The loop stops before the last child, the apply row, and clicks the option whose text is
        // "5 x 6".
        for (int i = 0; i < sizes.getChildCount() - 1; i++) {
            if ("5 x 6".contentEquals(((android.widget.TextView) sizes.getChildAt(i)).getText())) sizes.getChildAt(i).performClick();
        }
        ((android.view.ViewGroup) sizes.getChildAt(sizes.getChildCount() - 1)).getChildAt(0).performClick();
        assertEquals(context.getString(R.string.grid_settings_applied), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(true, picker.isFinishing());
        // Applying finishes the picker and starts a home intent to restart the launcher.
        assertEquals(true, shadowOf(picker).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        com.welrovan.os14.launcher.Launcher home = Robolectric.buildActivity(com.welrovan.os14.launcher.Launcher.class).setup().get();
        assertEquals(5, home.getDeviceProfile().numColumns);
        // The option "5 x 6" gives 5 columns and 6 rows; the summary shows rows first, "6 x 5".
        assertEquals(6, home.getDeviceProfile().numRows);
        assertEquals("6 x 5", openDesktopSettings().findPreference("pref_desktop_grid_size").getSummary());
    }

    /** The grid row shows the grid; a chosen margin is shown and kept; the text-size dialog's OK saves the size. */
    @Test
    public void theGridMarginAndTextSizeRowsShowAndKeepTheChoice() {
        Robolectric.buildActivity(com.welrovan.os14.launcher.Launcher.class).setup();
        DesktopPrefActivity desktop = openDesktopSettings();
        // With no grid saved, the summary reads "6 x 4".
        assertEquals("6 x 4", desktop.findPreference("pref_desktop_grid_size").getSummary());
        android.preference.ListPreference margin = (android.preference.ListPreference) desktop.findPreference("pref_desktop_horizontal_margin");
        // The change listener is called as the framework would; the value is stored only if the
        // listener accepts it.
        if (margin.getOnPreferenceChangeListener().onPreferenceChange(margin, "2")) margin.setValue("2"); // the list's 3rd entry
        Preference textSize = desktop.findPreference("pref_desktop_text_size");
        textSize.getOnPreferenceClickListener().onPreferenceClick(textSize);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.dialog_seekbar)).setProgress(40);
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Progress 40 is saved as 0.9, shown as "90%".
        assertEquals(0.9f, com.welrovan.os14.launcher.setting.data.SettingData.getDesktopTextSize(context), 0.001f);
        assertEquals("90%", textSize.getSummary());
        // Settings opened afresh show the stored margin value "2" as "Medium".
        assertEquals("Medium", openDesktopSettings().findPreference("pref_desktop_horizontal_margin").getSummary());
    }
}
