/*
 * Runs the real launcher under Robolectric with native graphics, so label text is measured for
 * real. Each test registers fake apps with StartLauncher.registerApp before startLauncher, then
 * opens the drawer and reads the PagedViewIcons on its first page. They share the application's
 * default SharedPreferences. The badge test also sets the static
 * ShowBadgeListenerService.myService, which disconnect clears after every test.
 */
package com.welrovan.os14.launcher;

import static com.welrovan.os14.launcher.StartLauncher.registerApp;
import static com.welrovan.os14.launcher.StartLauncher.startLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import java.util.HashMap;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The drawer's cells are PagedViewIcons: a label too wide is cut, an app with a notification posted has its badge;
 * the drawer's bar has the search and sort buttons; an app hidden on the hidden-apps screen is not in the drawer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerIconTest {
    /**
     * The application context, passed to registerApp and used for the default SharedPreferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void disconnect() {
        // myService is static, so clearing it stops a service set in one test from reaching later
        // tests.
        ShowBadgeListenerService.myService = null;
    }

    @Test
    public void aWideLabelIsCutAndAnAppWithANotificationHasItsBadge() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.weather", "com.example.weather.Main", "Weather Forecast Professional Max");
        // the badge listener is connected and Mail posted a notification
        ShowBadgeListenerService service = new ShowBadgeListenerService();
        // The service is made static and receives the notification before startLauncher runs.
        ShowBadgeListenerService.myService = service;
        // The arguments are package, op package, id 1, null tag, this process's uid, pid 0, score
        // 0, an empty Notification, this user and post time 0.
        service.onNotificationPosted(new StatusBarNotification("com.example.mail", "com.example.mail", 1, null,
                Process.myUid(), 0, 0, new Notification(), Process.myUserHandle(), 0L));
        Launcher launcher = startLauncher();

        launcher.showAllApps(false, true);
        Map<String, PagedViewIcon> icons = new HashMap<>();
        // Icons are keyed by package through their AppInfo tag, so the checks do not depend on
        // cell order.
        for (PagedViewIcon icon : StartLauncher.drawerIcons((ViewGroup) launcher.mAppsCustomizeContent.getChildAt(0))) {
            icons.put(((AppInfo) icon.getTag()).componentName.getPackageName(), icon);
        }
        assertEquals("Mail", icons.get("com.example.mail").getText().toString());
        // Mail has a posted notification and its badge scale is 1; Weather has none and its scale
        // is 0.
        assertEquals(1f, PagedViewIcon.getBadgeScale(icons.get("com.example.mail")), 0f);

        PagedViewIcon weather = icons.get("com.example.weather");
        String label = weather.getText().toString();
        assertNotEquals("Weather Forecast Professional Max", label);
        // The label is cut and ends in "..", and the label itself is the failure message.
        assertTrue(label, label.startsWith("Weather") && label.endsWith(".."));
        android.graphics.Rect bounds = new android.graphics.Rect();
        // Drop the two dots and measure what is left with a default Paint; it must be under 80
        // pixels wide.
        String kept = label.substring(0, label.length() - 2);
        new android.graphics.Paint().getTextBounds(kept, 0, kept.length(), bounds);
        assertTrue(label, bounds.width() < 80);
        assertEquals(0f, PagedViewIcon.getBadgeScale(weather), 0f);
    }

    /** The search button opens the search bar (with the quick keyboard on, closes it); the sort button switches 0 and 5. */
    @Test
    public void theDrawerSearchButtonOpensTheSearchBarAndTheSortButtonSwitchesTheSort() {
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        Launcher launcher = startLauncher();
        launcher.showAllApps(false, true);
        AppsCustomizeTabHost drawer = launcher.findViewById(R.id.apps_customize_pane);
        android.view.View search = drawer.findViewById(R.id.apps_customize_search_button);

        assertTrue(search.performClick());
        assertEquals(android.view.View.VISIBLE, AppsCustomizeTabHost.getSearchBar(drawer).getVisibility());
        // commit() writes at once, so the second click reads the quick keyboard setting as on.
        prefs.edit().putBoolean("pref_quick_keyboard", true).commit();
        assertTrue(search.performClick());
        assertEquals(android.view.View.GONE, AppsCustomizeTabHost.getSearchBar(drawer).getVisibility());

        assertTrue(drawer.mColorSortView.performClick());
        // The getInt default, 0, differs from the expected 5, so a missing key fails.
        assertEquals(5, prefs.getInt("pref_apps_sort", 0));
        assertEquals("N Style", prefs.getString("pref_drawer_orientation", null));
        // In the sorted mode the content's bottom padding is taller than the nav bar.
        assertTrue(drawer.getAppsContentView().getPaddingBottom() > drawer.mNavBar.getLayoutParams().height);
        assertTrue(drawer.mColorSortView.performClick());
        // The default here is 5, so only a stored 0 passes.
        assertEquals(0, prefs.getInt("pref_apps_sort", 5));
    }

    /** The hidden-apps screen (its Intent) saves a checked app (SwitchingClickListener 0); the drawer leaves it out. */
    @Test
    public void anAppCheckedOnTheHiddenAppsScreenIsNotInTheDrawer() {
        registerApp(context, "com.example.mail", "com.example.mail.Inbox", "Mail");
        registerApp(context, "com.example.notes", "com.example.notes.Main", "Notes");
        com.welrovan.os14.launcher.hide.HideAppsShowActivity screen = org.robolectric.Robolectric.buildActivity(
                com.welrovan.os14.launcher.hide.HideAppsShowActivity.class).setup().get();
        // The content's first child, then its first child, is the list of rows.
        ViewGroup list = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        list = (ViewGroup) list.getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // contentEquals is used because getText returns a CharSequence.
            if (list.getChildAt(i) instanceof android.widget.CheckBox && "Notes".contentEquals(((android.widget.CheckBox) list.getChildAt(i)).getText())) {
                list.getChildAt(i).performClick();
            }
        }
        // The last row is clicked, and performClick returns true only if a click listener ran.
        assertTrue(list.getChildAt(list.getChildCount() - 1).performClick());

        Launcher launcher = startLauncher();
        launcher.showAllApps(false, true);
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (PagedViewIcon icon : StartLauncher.drawerIcons((ViewGroup) launcher.mAppsCustomizeContent.getChildAt(0))) {
            labels.add(icon.getText().toString());
        }
        // The label list is the failure message.
        assertTrue(labels.toString(), labels.contains("Mail") && !labels.contains("Notes"));
    }
}
