package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.preference.PreferenceManager;
import com.welrovan.os14.launcher.widget.ComposeWidgetView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Built-in widgets (OSBasicWidget): their label follows the home-screen label settings, their colours the icon theme. */
@RunWith(RobolectricTestRunner.class)
public class BuiltInWidgetsTest {

    @Test
    public void theWidgetLabelTakesTheLabelColourAndIsHiddenForLargeIcons() {
        Launcher launcher = startLauncher();
        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putInt("pref_desktop_icon_label_color", Color.YELLOW).commit();
        ComposeWidgetView widget = new ComposeWidgetView(launcher, null);
        BubbleTextView label = (BubbleTextView) widget.getChildAt(0);
        assertEquals(Color.YELLOW, label.getCurrentTextColor());
        assertEquals("Basic Widget", ((ShortcutInfo) label.getTag()).title);
        assertEquals(LauncherSetting.class.getName(),
                ((ShortcutInfo) label.getTag()).intent.getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putFloat("pref_desktop_icon_scale", 1.3f).commit();
        widget.updateLableColor(launcher);
        assertEquals(Color.TRANSPARENT, label.getCurrentTextColor());
    }

    @Test
    public void aWidgetColourComesFromTheIconThemeForItsRoleElseTheDefault() {
        Launcher launcher = startLauncher();
        IconCache iconCache = LauncherAppState.getInstance(launcher).getIconCache();
        iconCache.widgetAdapterColors = new kotlin.Pair<>(Arrays.asList(Color.RED, Color.BLUE),
                Arrays.asList("background", "text"));
        ComposeWidgetView widget = new ComposeWidgetView(launcher, null);
        assertEquals(Color.BLUE, widget.getColorByRole(Color.BLACK, "text"));
        assertEquals(Color.BLACK, widget.getColorByRole(Color.BLACK, "accent"));
    }
}
