/*
 * Exercises `BaseSettingActivity` through an empty subclass, so only the base class's styling is
 * under test. `start` writes `pref_launcher_model` and `pref_night_mode_enable` before building
 * the activity, since the base reads them as it starts. The tests check the toolbar colour and
 * text colour, the list padding, the divider and the parent background for the light normal model,
 * night mode and the iOS model.
 */
package com.welrovan.os14.launcher.setting.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screens' base: theme, toolbar and list follow the saved launcher model and night mode. */
@RunWith(RobolectricTestRunner.class)
public class DesktopPrefsTest {
    /** A settings screen with no preferences of its own. */
    public static class PlainSettingActivity extends BaseSettingActivity {
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private PlainSettingActivity start(String model, boolean night) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("pref_launcher_model", model).putBoolean("pref_night_mode_enable", night).commit();
        return Robolectric.buildActivity(PlainSettingActivity.class).setup().get();
    }

    @Test
    public void lightNormalModelHasTheLightToolbarAndAFlushList() {
        PlainSettingActivity activity = start("launcher_model_normal", false);
        // The same colour is checked through the getter and on the toolbar's actual background
        // drawable.
        int light = Color.rgb(242, 239, 246);
        assertEquals(light, activity.getToolbarBackgroundColor());
        assertEquals(light, ((ColorDrawable) activity.mToolbar.getBackground()).getColor());
        // Black has the better contrast on the light toolbar.
        assertEquals(Color.BLACK, activity.toolbarTextColor);
        ListView list = activity.getListView();
        // The normal model gives the list no side padding.
        assertEquals(0, list.getPaddingLeft());
        assertEquals(0, list.getPaddingRight());
    }

    @Test
    public void nightModeGivesTheDarkToolbarAndNightListColours() {
        PlainSettingActivity activity = start("launcher_model_normal", true);
        assertEquals(Color.rgb(23, 23, 23), activity.getToolbarBackgroundColor());
        assertEquals(Color.WHITE, activity.toolbarTextColor);
        // A divider is set on the list in night mode.
        assertNotNull(activity.getListView().getDivider());
        ColorDrawable background = (ColorDrawable) activity.findViewById(
                com.welrovan.os14.launcher.R.id.setting_parent_layout).getBackground();
        // The iOS-style launcher paints the screen behind the list dark in night mode.
        assertEquals(Color.rgb(23, 23, 23), background.getColor());
    }

    @Test
    public void iosModelIndentsTheList() {
        PlainSettingActivity activity = start("launcher_model_ios", false);
        ListView list = activity.getListView();
        // The padding is compared with the dimension cast to int, which drops any fraction.
        int left = (int) context.getResources().getDimension(com.welrovan.os14.launcher.R.dimen.setting_list_padding_ios_left);
        assertEquals(left, list.getPaddingLeft());
    }
}
